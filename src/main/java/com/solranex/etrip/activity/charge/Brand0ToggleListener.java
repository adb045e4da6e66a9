/*
 * Click handler for brand option 0: each tap flips brand0Selected and restyles that brand's icon
 * and label to match the new state.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class Brand0ToggleListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    Brand0ToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Deselecting shows the charge0_unselect drawable and middle-gray text, while selecting
        // shows charge0_selected and black-gray text, so the label's color always mirrors the flag
        // that the confirm handler reads.
        if (activity.brand0Selected) {
            activity.brand0Selected = false;
            activity.brand0Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge0_unselect));
            activity.brand0Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        } else {
            activity.brand0Selected = true;
            activity.brand0Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge0_selected));
            activity.brand0Text.setTextColor(activity.getResources().getColor(R.color.common_black_gray));
        }
    }
}
