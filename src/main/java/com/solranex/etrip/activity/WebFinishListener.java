/*
 * On click, closes WebActivity through smartFinish, passing its fromNotification flag and the
 * activity itself.
 */
package com.solranex.etrip.activity;

import android.view.View;

class WebFinishListener implements View.OnClickListener {

    final WebActivity activity;

    WebFinishListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.smartFinish(activity.fromNotification, activity);
    }
}
