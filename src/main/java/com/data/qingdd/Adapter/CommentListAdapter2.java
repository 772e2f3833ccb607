/*
 * Shows each comment with the user's name, time, text and a small avatar loaded through
 * GlideUtils.loadHead, in the same item_comment layout.
 */
package com.data.qingdd.Adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.Comment;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;

public class CommentListAdapter2 extends BaseQuickAdapter<Comment, BaseViewHolder> {


    public CommentListAdapter2() {
        super(R.layout.item_comment);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // The "" prefix turns a null field into the text "null" instead of passing null.
        helper.setText(R.id.tvName, "" + item.getUser_name());
        helper.setText(R.id.tvTime, "" + item.getAdd_time());
        helper.setText(R.id.tvContent, "" + item.getContent());
        GlideUtils.loadHead(mContext,   item.getAvatar_img_small(), helper.getView(R.id.iv_goods));


    }

}
