/*
 * Click handler for a reply row; it starts a nested reply in TravelDetailActivity, passing "2",
 * the code of the comment owning the reply list, the replied-reply code, and the reply author's
 * user code and nickname.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.ReplysItemVO;

class ReplyToReplyListener implements android.view.View.OnClickListener {
    final TravelDetailAdapter.ReplyAdapter adapter;
    final ReplysItemVO reply;

    ReplyToReplyListener(TravelDetailAdapter.ReplyAdapter adapter, ReplysItemVO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    public void onClick(View view) {
        ((TravelDetailActivity) adapter.context).startReply("2", adapter.commentCode, reply.getReplyedReplyCode(), reply.getUserCode(), reply.getUserNickname());
    }
}
