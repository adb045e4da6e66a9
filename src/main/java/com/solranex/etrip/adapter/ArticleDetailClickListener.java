/*
 * Sends a tap to the host screen by casting the adapter's context to ArticleDetailActivity and
 * asking it to reset its comment input; the adapter must be built with that activity as its
 * context.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.ArticleDetailActivity;

class ArticleDetailClickListener implements View.OnClickListener {
    final QuestionDetailAdapter2 adapter;

    ArticleDetailClickListener(QuestionDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((ArticleDetailActivity)adapter.context).resetCommentInput();
    }
}
