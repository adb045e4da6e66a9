/*
 * On click, closes WebActivity2 through smartFinish, passing its fromNotification flag and the
 * activity itself.
 */
package com.solranex.etrip.activity;

import android.view.View;

class WebFinishListener2 implements View.OnClickListener {

    final WebActivity2 activity;

    WebFinishListener2(WebActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.smartFinish(activity.fromNotification, activity);
    }
}
