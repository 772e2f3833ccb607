package com.data.qingdd.Model;

/**
 * One goods review: an item of getgoodscomment (CommentBean) and of getgoodsdetail
 * comment_list.
 */
public class Comment {

    private String user_name;
    private String add_time;
    private String content;
    private String avatar_img_small;

    public String getUser_name() {
        return user_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar_img_small() {
        return avatar_img_small;
    }
}
