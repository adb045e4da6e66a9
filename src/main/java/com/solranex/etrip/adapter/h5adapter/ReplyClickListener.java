/*
 * Makes a tapped reply the target of the next reply by handing its details to the hosting detail
 * activity.
 */
package com.solranex.etrip.adapter.h5adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.DriveClubDetailActivity;
import com.solranex.etrip.vo.ReplysItemVO;

class ReplyClickListener implements View.OnClickListener {
    private final DriveClubDetailAdapter.InnerItemAdapter innerAdapter;
    private final ReplysItemVO replyItem;

    ReplyClickListener(DriveClubDetailAdapter.InnerItemAdapter innerItemAdapter, ReplysItemVO r) {
        this.innerAdapter = innerItemAdapter;
        this.replyItem = r;
    }

    /**
     * The inner adapter's context must be a DriveClubDetailActivity, or the cast throws. The
     * reply's replied-reply code is passed rather than its own code, together with the comment
     * code and the author's user code and nickname.
     */
    @Override
    public void onClick(View v) {
        ((DriveClubDetailActivity) innerAdapter.context).setReplyTarget("2", innerAdapter.commentCode, replyItem.getReplyedReplyCode(), replyItem.getUserCode(), replyItem.getUserNickname());
    }
}
