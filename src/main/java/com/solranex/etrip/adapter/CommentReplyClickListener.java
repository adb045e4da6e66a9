/*
 * Opens the reply input on the hosting DestinationDetailActivity for one comment. It passes "1",
 * the comment's code, two empty strings and the author's nickname; the adapter's context must be
 * that activity or the cast throws.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.CommentsItemVO;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentsItemVO comment;
    final DestinationDetailAdapter owner;

    CommentReplyClickListener(DestinationDetailAdapter owner, CommentsItemVO comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View view) {
        ((DestinationDetailActivity) this.owner.context).showReplyInput("1", this.comment.getCommentCode(),
                "", "", this.comment.getUserNickname());
    }
}
