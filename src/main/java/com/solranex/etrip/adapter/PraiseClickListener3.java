package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.ReplysItemVO;

class PraiseClickListener3 implements View.OnClickListener {
    /**
     * by the encharged holder
     */
    final TravelNotesDetailAdapter.ReplyListAdapter holder;
    /**
     * the view holder of the reply
     */
    final TravelNotesDetailAdapter.ReplyListAdapter.ReplyViewHolder expandHolder;
    /**
     * the target reply item
     */
    final ReplysItemVO replyItem;

    /**
     * @param holder the encharged holder
     * @param expandHolder the view holder of the reply
     * @param replyItem the target reply item
     */
    PraiseClickListener3(TravelNotesDetailAdapter.ReplyListAdapter holder,
                           TravelNotesDetailAdapter.ReplyListAdapter.ReplyViewHolder expandHolder,
                           ReplysItemVO replyItem) {
        this.holder = holder;
        this.expandHolder = expandHolder;
        this.replyItem = replyItem;
    }

    @Override
    public void onClick(View v) {
        // Blocks repeated taps while the request runs. Nothing in this listener makes the icon
        // clickable again.
        expandHolder.praiseIcon.setClickable(false);
        // The comment argument is null, so only the reply item is passed along to be updated.
        holder.adapter.praise(replyItem.getReplyCode(), 4,
                expandHolder.praiseIcon, null, replyItem);
    }
}
