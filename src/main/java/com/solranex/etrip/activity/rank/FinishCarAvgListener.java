/*
 * Closes RankCarAvgActivity when the toolbar's navigation (up) button is tapped; it keeps the
 * activity it finishes.
 */
package com.solranex.etrip.activity.rank;

import android.view.View;

class FinishCarAvgListener implements View.OnClickListener {

    final RankCarAvgActivity activity;

    FinishCarAvgListener(RankCarAvgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
