/*
 * Closes the start screen's popupDialog on click, the same action as DismissDialogListener.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

/**
 * Listener to close dialog.
 */
class CloseDialogListener implements View.OnClickListener {
    final InputStartDataActivity activity;

    CloseDialogListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
    }
}
