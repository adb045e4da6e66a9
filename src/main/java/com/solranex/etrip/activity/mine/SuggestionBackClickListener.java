/*
 * Back-click handler that closes the feedback screen by calling finish on the SuggestionActivity
 * it holds.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

/**
 * 意见反馈返回监听
 */
class SuggestionBackClickListener implements View.OnClickListener {
    private final SuggestionActivity activity;

    SuggestionBackClickListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
