/*
 * Starts a like toggle for one comment. It disables the row's praise icon so repeat taps cannot
 * send duplicate requests, then calls the owning adapter's praise with the comment code, type 3,
 * the icon, the comment and a null reply.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.CommentsItemVO;

class CommentAgreeClickListener implements View.OnClickListener {
    final DestinationDetailAdapter.CommentViewHolder holder;
    final CommentsItemVO comment;
    final DestinationDetailAdapter owner;

    CommentAgreeClickListener(DestinationDetailAdapter owner, DestinationDetailAdapter.CommentViewHolder holder,
                              CommentsItemVO comment) {
        this.owner = owner;
        this.holder = holder;
        this.comment = comment;
    }

    public void onClick(View view) {
        this.holder.praiseIcon.setClickable(false);
        this.owner.praise(this.comment.getCommentCode(), 3, this.holder.praiseIcon, this.comment,
                null);
    }
}
