/*
 * Click handler for a reply's praise icon; it disables the icon, then asks the outer
 * TravelDetailAdapter, reached through the reply adapter's owner field, to send a type-4 praise
 * for the reply code with no comment object.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.ReplysItemVO;

class ReplyPraiseListener2 implements android.view.View.OnClickListener {
    final TravelDetailAdapter.ReplyAdapter adapter;
    final TravelDetailAdapter.ReplyAdapter.ReplyViewHolder holder;
    final ReplysItemVO reply;

    ReplyPraiseListener2(TravelDetailAdapter.ReplyAdapter adapter, TravelDetailAdapter.ReplyAdapter.ReplyViewHolder holder, ReplysItemVO reply) {
        this.adapter = adapter;
        this.holder = holder;
        this.reply = reply;
    }

    public void onClick(View view) {
        holder.praiseIcon.setClickable(false);
                adapter.owner.praise(reply.getReplyCode(), 4, holder.praiseIcon, null, reply);
    }
}
