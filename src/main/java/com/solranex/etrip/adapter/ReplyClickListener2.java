/*
 * Starts a reply to an existing reply when its row is tapped. It passes "2", the parent comment's
 * code, and the tapped reply's replied-reply code, user code and nickname to
 * QuestionDetailActivity.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.vo.ReplysItemVO;

class ReplyClickListener2 implements View.OnClickListener{
    private final QuestionDetailAdapter.ReplyAdapter holder;
    private final ReplysItemVO reply;

    ReplyClickListener2(QuestionDetailAdapter.ReplyAdapter holder, ReplysItemVO reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        ((QuestionDetailActivity)holder.context).replyToComment("2", holder.commentCode, reply.getReplyedReplyCode(), reply.getUserCode(), reply.getUserNickname());
    }
}
