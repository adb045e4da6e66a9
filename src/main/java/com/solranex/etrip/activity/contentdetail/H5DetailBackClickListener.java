/*
 * Back-button handler for H5DetailActivity. It hides the soft keyboard bound to commentEdit, then
 * hands the activity and its fromNotification flag to smartFinish.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class H5DetailBackClickListener implements View.OnClickListener {
    final H5DetailActivity activity;

    H5DetailBackClickListener(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);
        activity.smartFinish(activity.fromNotification, activity);
    }
}
