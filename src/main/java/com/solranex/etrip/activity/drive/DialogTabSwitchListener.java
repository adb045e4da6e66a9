/*
 * Closes the given dialog and moves the detail screen's viewPager to its second page.
 */
package com.solranex.etrip.activity.drive;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and switches to the second page.
 */
class DialogTabSwitchListener implements View.OnClickListener {
    final HistoryDetailActivity activity;
    final Dialog dialog;

    DialogTabSwitchListener(HistoryDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Pages are numbered from 0, so index 1 is the second page; the dialog is dismissed before
        // the switch.
        activity.viewPager.setCurrentItem(1);

    }
}
