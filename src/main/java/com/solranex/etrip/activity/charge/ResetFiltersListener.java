/*
 * Click handler that returns every filter on the screen to its default: charge type and belong
 * type go back to 0, the free-parking and all-time checkboxes are cleared, and all seven brand
 * flags, from 0 through 6, are unselected with their icons and labels redrawn. Only the activity's
 * fields and views change; nothing is sent back to the caller until the confirm handler runs.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class ResetFiltersListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    ResetFiltersListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is assigned before updateChargeType is called with it, so the value passed is
        // always 0 and the field already holds 0 during that call; the belong type below follows
        // the same order.
        activity.chargeType = 0;
        activity.updateChargeType(activity.chargeType);
        activity.belongType = 0;
        activity.updateBelongType(activity.belongType);
        // The checkbox flags are written straight to the fields and their icons set to
        // checkbox_off, rather than going through the toggle listeners, which would flip a value
        // that is already false back to true.
        activity.freePark = false;
        activity.freeParkIcon.setBackground(activity.getResources().getDrawable(R.drawable.checkbox_off));
        activity.allTime = false;
        activity.allTimeIcon.setBackground(activity.getResources().getDrawable(R.drawable.checkbox_off));
        // Each brand gets the same three steps: flag false, its own unselect drawable, and
        // middle-gray text, matching the unselected style the toggle listeners use; brands 3 and 4
        // are reset here too.
        activity.brand0Selected = false;
        activity.brand0Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge0_unselect));
        activity.brand0Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        activity.brand1Selected = false;
        activity.brand1Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge1_unselect));
        activity.brand1Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        activity.brand2Selected = false;
        activity.brand2Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge2_unselect));
        activity.brand2Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        activity.brand3Selected = false;
        activity.brand3Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge3_unselect));
        activity.brand3Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        activity.brand4Selected = false;
        activity.brand4Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge4_unselect));
        activity.brand4Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        activity.brand5Selected = false;
        activity.brand5Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge5_unselect));
        activity.brand5Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        activity.brand6Selected = false;
        activity.brand6Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge6_unselect));
        activity.brand6Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
    }
}
