/*
 * Dismisses the end screen's popup on click without reading any input; EndDialogCancelListener
 * acts the same.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

/**
 * Listener to dismiss dialog.
 */
class EndDialogDismissListener implements View.OnClickListener {
    final InputEndDataActivity activity;

    EndDialogDismissListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.dismiss();
    }
}
