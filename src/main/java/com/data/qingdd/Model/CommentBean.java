package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getgoodscomment: a page of reviews.
 */
public class CommentBean {

    private List<Comment> data;

    public List<Comment> getData() {
        return data;
    }
}
