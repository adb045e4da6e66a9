/*
 * Sets share type 2 in the hosting QuestionDetailActivity when the no-answer panel's share_circle
 * view is tapped.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;

class ShareCircleListener implements View.OnClickListener {
    private final QuestionDetailAdapter adapter;

    ShareCircleListener(QuestionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((QuestionDetailActivity) adapter.context).setShareType(2);
    }
}
