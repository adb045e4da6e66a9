/*
 * Closes SelectChargeStubActivity on click; initView installs it as the toolbar's navigation
 * listener when an action bar exists.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SelectChargeStubActivity activity;

    FinishClickListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
