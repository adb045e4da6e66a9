/*
 * Closes the start screen's popupDialog on click; CloseDialogListener does the same thing.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

/**
 * Listener dismiss related dialog.
 */
class DismissDialogListener implements View.OnClickListener {
    final InputStartDataActivity activity;

    DismissDialogListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
    }
}
