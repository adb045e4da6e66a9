/*
 * Click listener that dismisses the dialog it was built with. The clicked view is ignored, so any
 * button of that dialog can share it.
 */
package com.solranex.etrip.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final StationDetailFragment fragment;
    final Dialog dialog;

    DialogDismissListener(StationDetailFragment fragment, Dialog dialogReference) {
        this.fragment = fragment;
        this.dialog = dialogReference;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
