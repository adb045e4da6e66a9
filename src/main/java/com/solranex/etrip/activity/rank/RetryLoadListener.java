/*
 * Retry button set up by loadFirstPage when no network is available; a tap simply runs
 * loadFirstPage again.
 */
package com.solranex.etrip.activity.rank;

import android.view.View;

class RetryLoadListener implements View.OnClickListener {

    final RankCarAvgActivity activity;

    RetryLoadListener(RankCarAvgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFirstPage();
    }
}
