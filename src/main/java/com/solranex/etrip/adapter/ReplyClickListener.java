/*
 * Opens the reply input on the hosting DestinationDetailActivity to answer a reply. It passes "2",
 * the code of the comment this reply list belongs to, and the tapped reply's replied-reply code,
 * user code and nickname. The list adapter's context must be that activity.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.ReplysItemVO;

class ReplyClickListener implements View.OnClickListener {
    final DestinationDetailAdapter.ReplyListAdapter outerHolder;
    final ReplysItemVO reply;

    ReplyClickListener(DestinationDetailAdapter.ReplyListAdapter outerHolder, ReplysItemVO reply) {
        this.outerHolder = outerHolder;
        this.reply = reply;
    }

    public void onClick(View view) {
        ((DestinationDetailActivity) this.outerHolder.context).showReplyInput("2",
                this.outerHolder.commentCode, this.reply.getReplyedReplyCode(), this.reply
                        .getUserCode(), this.reply.getUserNickname());
    }
}
