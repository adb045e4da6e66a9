/*
 * Tapping the question header clears the comment input in the hosting QuestionDetailActivity; the
 * adapter's context must be that activity or the cast fails.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;

class HeaderClickListener implements View.OnClickListener {
    private final QuestionDetailAdapter adapter;

    HeaderClickListener(QuestionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((QuestionDetailActivity) adapter.context).resetCommentInput();
    }
}
