/*
 * Click handler shared by the three ownership options; it turns the clicked view's id into a
 * numeric belong type and hands it to the activity's updateBelongType.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class BelongTypeClickListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    BelongTypeClickListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mapping is belong_all to 0, belong_public to 1 and belong_private to 2; clicks from
        // any other view id are ignored and change nothing.
        switch (v.getId()) {
            case R.id.belong_all:
                activity.updateBelongType(0);
                break;
            case R.id.belong_public:
                activity.updateBelongType(1);
                break;
            case R.id.belong_private:
                activity.updateBelongType(2);
                break;
            default:
                break;
        }
    }
}
