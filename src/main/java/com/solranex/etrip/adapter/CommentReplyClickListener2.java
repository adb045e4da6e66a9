/*
 * Opens a reply to a comment when its row is tapped, passing the comment's code and author
 * nickname to the detail activity's startReply.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.CommentsItemVO;

class CommentReplyClickListener2 implements View.OnClickListener {
    final TravelNotesDetailAdapter adapter;
    final CommentsItemVO item;

    CommentReplyClickListener2(TravelNotesDetailAdapter travelNotesDetailAdapter, CommentsItemVO commentsItemVO) {
        this.adapter = travelNotesDetailAdapter;
        this.item = commentsItemVO;
    }

    /**
     * The cast requires the adapter's context to be a TravelNotesDetailActivity; any other context
     * throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((TravelNotesDetailActivity) this.adapter.context).startReply("1", this.item.getCommentCode(), "", "", this.item.getUserNickname());
    }
}
