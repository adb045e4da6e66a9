/*
 * Makes a tapped reply the target of a new reply by passing the reply's codes and author to the
 * host ArticleDetailActivity.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;
import com.solranex.etrip.vo.ReplysItemVO;

class ReplyClickListener3 implements View.OnClickListener {

    /**
     * Despite its name, this field holds the owning ReplyListAdapter, whose context and
     * commentCode are read on click.
     */
    final QuestionDetailAdapter2.ReplyListAdapter holder;
    final ReplysItemVO reply;

    ReplyClickListener3(QuestionDetailAdapter2.ReplyListAdapter holder, ReplysItemVO reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        ((ArticleDetailActivity)holder.context).setReplyTarget("2", holder.commentCode, reply.getReplyedReplyCode(), reply.getUserCode(), reply.getUserNickname());
    }
}
