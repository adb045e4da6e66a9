/*
 * Keeps the useScore flag of PayMoneyActivity and the look of useJifenSwitch in step. The flag
 * holds the state and the drawable only displays it.
 */
package com.solranex.etrip.activity;

import android.view.View;

import com.solranex.etrip.R;

/**
 * Toggles useScore, swaps the drawable to match, and then refreshes the total on every click.
 */
class PaySwitchClickListener implements View.OnClickListener {

    final PayMoneyActivity activity;

    PaySwitchClickListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.useScore) {
            activity.useScore = false;
            activity.useJifenSwitch.setBackground(activity.getResources().getDrawable(R.drawable.switch_off));
        } else {
            activity.useScore = true;
            activity.useJifenSwitch.setBackground(activity.getResources().getDrawable(R.drawable.switch_on));
        }
        // updatePrice runs after the flag has changed, so the recomputed total sees the new
        // useScore value.
        activity.updatePrice();
    }
}
