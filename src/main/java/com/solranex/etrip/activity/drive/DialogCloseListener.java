/*
 * Dismisses the Dialog given at construction when the bound view is clicked. Each instance is tied
 * to one Dialog, so the detail screen can reuse the class for any of its dialogs.
 */
package com.solranex.etrip.activity.drive;

import android.app.Dialog;
import android.view.View;

/**
 * Listener dismiss related dialog.
 */
class DialogCloseListener implements View.OnClickListener {
    final HistoryDetailActivity activity;
    final Dialog dialog;

    DialogCloseListener(HistoryDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
