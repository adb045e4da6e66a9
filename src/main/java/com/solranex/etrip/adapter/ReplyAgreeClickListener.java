/*
 * Starts a like toggle for one reply. It disables the reply's praise icon to block repeat taps
 * during the request, then calls the outer adapter's praise with the reply code, type 4, the icon,
 * a null comment and the reply.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.ReplysItemVO;

class ReplyAgreeClickListener implements View.OnClickListener {
    final DestinationDetailAdapter.ReplyListAdapter outerHolder;
    final DestinationDetailAdapter.ReplyListAdapter.ReplyViewHolder holder;
    final ReplysItemVO reply;

    ReplyAgreeClickListener(DestinationDetailAdapter.ReplyListAdapter outerHolder,
                            DestinationDetailAdapter.ReplyListAdapter.ReplyViewHolder holder, ReplysItemVO reply) {
        this.outerHolder = outerHolder;
        this.holder = holder;
        this.reply = reply;
    }

    public void onClick(View view) {
        this.holder.praiseIcon.setClickable(false);
        this.outerHolder.owner.praise(this.reply.getReplyCode(), 4, this.holder.praiseIcon, null,
                this.reply);
    }
}
