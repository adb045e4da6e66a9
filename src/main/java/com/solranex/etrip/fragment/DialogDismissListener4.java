/*
 * Dismisses the dialog given at construction when the view is clicked; showInfoDialog attaches it
 * to the dialog's close image.
 */
package com.solranex.etrip.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener4 implements View.OnClickListener {
    private final Dialog dialog;
    final TripAnalysisFragment fragment;

    DialogDismissListener4(TripAnalysisFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
