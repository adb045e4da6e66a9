/*
 * Closes RankRuleActivity when the toolbar's navigation (up) button is tapped; it keeps the
 * activity it finishes.
 */
package com.solranex.etrip.activity.rank;

import android.view.View;

class FinishRuleListener implements View.OnClickListener {

    final RankRuleActivity activity;

    FinishRuleListener(RankRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
