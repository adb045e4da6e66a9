/*
 * Handles a tap on a comment's praise icon by passing the comment's code to the adapter's praise
 * request with type 3 and no reply.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.CommentsItemVO;

class CommentPraiseClickListener implements View.OnClickListener {
    final TravelNotesDetailAdapter adapter;
    final TravelNotesDetailAdapter.CommentViewHolder holder;
    final CommentsItemVO item;

    CommentPraiseClickListener(TravelNotesDetailAdapter travelNotesDetailAdapter, TravelNotesDetailAdapter.CommentViewHolder commentViewHolder, CommentsItemVO commentsItemVO) {
        this.adapter = travelNotesDetailAdapter;
        this.holder = commentViewHolder;
        this.item = commentsItemVO;
    }

    @Override
    public void onClick(View v) {
        // The icon is disabled before the request so repeated taps cannot send duplicates; praise
        // turns it back on when it stops early for login or network.
        this.holder.praiseIcon.setClickable(false);
        this.adapter.praise(this.item.getCommentCode(), 3, this.holder.praiseIcon, this.item, null);
    }
}
