/*
 * Tapping a top-level comment row starts a reply to it in the hosting QuestionDetailActivity,
 * passing "1", the comment's code and its author's nickname, with both middle arguments left
 * empty.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.vo.CommentsItemVO;

class CommentClickListener2 implements View.OnClickListener {
    private final QuestionDetailAdapter adapter;
    private final CommentsItemVO comment;

    CommentClickListener2(QuestionDetailAdapter adapter, CommentsItemVO comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        ((QuestionDetailActivity) adapter.context).replyToComment("1", comment.getCommentCode(), "", "", comment.getUserNickname());
    }
}
