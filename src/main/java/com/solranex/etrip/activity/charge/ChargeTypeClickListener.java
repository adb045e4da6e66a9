/*
 * Click handler shared by the three charging-speed options; it maps the clicked view's id to a
 * numeric charge type and passes it to the activity's updateChargeType.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class ChargeTypeClickListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    ChargeTypeClickListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // charge_all gives 0, charge_fast gives 1 and charge_slow gives 2; any other id falls to
        // default and leaves the current charge type untouched.
        switch (v.getId()) {
            case R.id.charge_all:
                activity.updateChargeType(0);
                break;
            case R.id.charge_fast:
                activity.updateChargeType(1);
                break;
            case R.id.charge_slow:
                activity.updateChargeType(2);
                break;
            default:
                break;
        }
    }
}
