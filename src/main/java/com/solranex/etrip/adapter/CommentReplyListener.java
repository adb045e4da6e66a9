/*
 * Click handler for a comment row; it casts the adapter's context to TravelDetailActivity and
 * starts a reply, passing "1", the comment code, two empty strings and the author's nickname.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.CommentsItemVO;

class CommentReplyListener implements android.view.View.OnClickListener {
    final TravelDetailAdapter adapter;
    final CommentsItemVO comment;

    CommentReplyListener(TravelDetailAdapter adapter, CommentsItemVO comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public void onClick(View view) {
        ((TravelDetailActivity) adapter.context).startReply("1", comment.getCommentCode(), "", "", comment.getUserNickname());
    }
}
