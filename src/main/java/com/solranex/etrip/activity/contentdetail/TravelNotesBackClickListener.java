/*
 * Back-button handler for the travel notes screen. It hides the soft keyboard from the comment
 * field, then lets smartFinish close the screen using the fromNotification flag.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TravelNotesBackClickListener implements View.OnClickListener {

    final TravelNotesDetailActivity activity;

    TravelNotesBackClickListener(TravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);
        activity.smartFinish(activity.fromNotification, activity);
    }
}
