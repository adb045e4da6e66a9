/*
 * Closes the end screen's popup when the dialog's cancel button is clicked, saving nothing.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

/**
 * Cancel dialog listener.
 */
class EndDialogCancelListener implements View.OnClickListener {
    final InputEndDataActivity activity;

    EndDialogCancelListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popup.dismiss();
    }
}
