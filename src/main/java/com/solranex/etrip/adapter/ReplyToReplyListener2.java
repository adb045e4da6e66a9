package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.ReplysItemVO;

/**
 * Opens the reply input aimed at one reply in the list.
 */
class ReplyToReplyListener2 implements View.OnClickListener {
    /**
     * by the encharged holder
     */
    final TravelNotesDetailAdapter.ReplyListAdapter holder;
    /**
     * the target reply item
     */
    final ReplysItemVO replyItem;

    /**
     * @param holder the encharged holder
     * @param replyItem the target reply item
     */
    ReplyToReplyListener2(TravelNotesDetailAdapter.ReplyListAdapter holder, ReplysItemVO replyItem) {
        this.holder = holder;
        this.replyItem = replyItem;
    }

    /**
     * The context must be a TravelNotesDetailActivity, or the cast throws ClassCastException. "2"
     * is the first argument handed to showReplyInput.
     */
    @Override
    public void onClick(View v) {
        ((TravelNotesDetailActivity) holder.context)
                .startReply("2", holder.commentCode, replyItem.getReplyedReplyCode(),
                        replyItem.getUserCode(),
                        replyItem.getUserNickname());
    }
}
