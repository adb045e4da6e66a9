package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.CommentsItemVO;

class PraiseClickListener implements View.OnClickListener {
    private final QuestionDetailAdapter adapter;
    private final QuestionDetailAdapter.CommentViewHolder holder;
    private final CommentsItemVO comment;

    PraiseClickListener(QuestionDetailAdapter adapter, QuestionDetailAdapter.CommentViewHolder holder, CommentsItemVO comment) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Disabled first so repeated taps don't send duplicate praise requests. PraiseCallback
        // enables it again on any response.
        holder.praiseIcon.setClickable(false);
        adapter.praise(comment.getCommentCode(), 3, holder.praiseIcon, comment, null);
    }
}
