/*
 * Starts a praise on one reply when its icon is tapped, going through the outer adapter reached
 * from the inner adapter.
 */
package com.solranex.etrip.adapter.h5adapter;

import android.view.View;

import com.solranex.etrip.vo.ReplysItemVO;

class PraiseClickListener implements View.OnClickListener {

    private final DriveClubDetailAdapter.InnerItemAdapter innerAdapter;
    private final DriveClubDetailAdapter.InnerItemAdapter.InnerViewHolder innerViewHolder;
    private final ReplysItemVO replyItem;

    PraiseClickListener(DriveClubDetailAdapter.InnerItemAdapter innerAdapter, DriveClubDetailAdapter.InnerItemAdapter.InnerViewHolder innerViewHolder, ReplysItemVO replyItem) {
        this.innerAdapter = innerAdapter;
        this.innerViewHolder = innerViewHolder;
        this.replyItem = replyItem;
    }

    @Override
    public void onClick(View v) {
        // The icon is made unclickable first, so repeated taps do nothing until something sets it
        // clickable again, as PraiseCallback does on both outcomes.
        innerViewHolder.praise_iv.setClickable(false);
        innerAdapter.adapter.praise(replyItem.getReplyCode(), 4, innerViewHolder.praise_iv, null, replyItem);

    }
}
