/*
 * Starts praise for one reply. It disables the icon, then calls the outer adapter's praise with
 * the reply code, type 4, and the reply as the object PraiseCallback will update.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.ReplysItemVO;

class ReplyPraiseListener implements View.OnClickListener {
    private final QuestionDetailAdapter.ReplyAdapter adapter;
    private final QuestionDetailAdapter.ReplyAdapter.ReplyViewHolder holder;
    private final ReplysItemVO reply;

    ReplyPraiseListener(QuestionDetailAdapter.ReplyAdapter adapter, QuestionDetailAdapter.ReplyAdapter.ReplyViewHolder holder, ReplysItemVO reply) {
        this.adapter = adapter;
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        holder.praiseIcon.setClickable(false);
        adapter.owner.praise(reply.getReplyCode(), 4, holder.praiseIcon, null, reply);
    }
}
