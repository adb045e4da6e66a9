/*
 * Logs a statistics event and opens the suggestion screen on top of brand selection. Unlike the
 * home button, it does not finish the activity, so the user can come back to it.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.mine.SuggestionActivity;
import com.solranex.etrip.util.StatisticsUtils;

class BrandSelectSuggestionListener implements View.OnClickListener {
    final BrandSelectActivity activity;

    BrandSelectSuggestionListener(BrandSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        StatisticsUtils.trackEvent(activity,"carInfo3");
        Intent intent = new Intent();
        intent.setClass(activity, SuggestionActivity.class);
        activity.startActivity(intent);
    }
}
