/*
 * Close-button handler for QuestionDetailActivity that hides the soft keyboard opened for
 * commentEditText and then leaves the screen through smartFinish, passing on the activity's
 * fromNotification flag.
 */
package com.solranex.etrip.activity.contentdetail;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class QuestionDetailCloseClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;

    QuestionDetailCloseClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(activity.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.commentEditText.getWindowToken(), 0);
        activity.smartFinish(activity.fromNotification, activity);
    }
}
