/*
 * Closes RankActivity when the toolbar's navigation (up) button is tapped; it keeps the activity
 * it finishes.
 */
package com.solranex.etrip.activity.rank;

import android.view.View;

class FinishRankActivityListener implements View.OnClickListener {

    final RankActivity activity;

    FinishRankActivityListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
