package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.ReplysItemVO;

class ReplyPraiseListener2 implements android.view.View.OnClickListener {
    final com.solranex.etrip.adapter.TravelDetailAdapter.ReplyAdapter adapter;
    final com.solranex.etrip.adapter.TravelDetailAdapter.ReplyAdapter.ReplyViewHolder holder;
    final ReplysItemVO reply;

    ReplyPraiseListener2(com.solranex.etrip.adapter.TravelDetailAdapter.ReplyAdapter replyadapter, com.solranex.etrip.adapter.TravelDetailAdapter.ReplyAdapter.ReplyViewHolder replyviewholder, ReplysItemVO replysitemvo) {
        adapter = replyadapter;
        holder = replyviewholder;
        reply = replysitemvo;
    }

    public void onClick(View view) {
        // Blocks repeat taps until PraiseCallback3 re-enables the icon on success.
        holder.praiseIcon.setClickable(false);
                // Type 4 praises a reply through the outer adapter. Comment is null, so only the
                // reply's state changes.
                adapter.owner.praise(reply.getReplyCode(), 4, holder.praiseIcon, null, reply);
    }
}
