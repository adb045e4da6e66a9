/*
 * Starts a praise request for one reply when its praise icon is tapped, passing the reply object
 * and no comment.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.ReplysItemVO;

class ReplyPraiseClickListener implements View.OnClickListener {
    final QuestionDetailAdapter2.ReplyListAdapter owner;
    final QuestionDetailAdapter2.ReplyListAdapter.ReplyViewHolder holder;
    final ReplysItemVO reply;

    ReplyPraiseClickListener(QuestionDetailAdapter2.ReplyListAdapter owner, QuestionDetailAdapter2.ReplyListAdapter.ReplyViewHolder holder, ReplysItemVO reply) {
        this.owner = owner;
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        // Disabling the icon first stops repeat taps from queuing duplicate requests while one is
        // in flight.
        holder.praiseIcon.setClickable(false);
        // The doPraise method of the outer adapter is used; a null comment with the reply filled
        // leaves the comment slot empty.
        owner.adapter.doPraise(reply.getReplyCode(), 4, holder.praiseIcon, null, reply);
    }
}
