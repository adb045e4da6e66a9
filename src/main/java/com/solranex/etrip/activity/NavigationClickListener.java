/*
 * Handles the topic editor's navigation click: when topics changed it defers to the activity's
 * save routine, otherwise it returns result code 10086 with the flag and closes the screen.
 */
package com.solranex.etrip.activity;

import android.content.Intent;
import android.view.View;

class NavigationClickListener implements View.OnClickListener {

    final EditHomePageItemActivity activity;

    NavigationClickListener(EditHomePageItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.topicChanged) {
            activity.saveTopics();
        } else {
            Intent data = new Intent();
            data.putExtra("is_topic_changed", activity.topicChanged);
            activity.setResult(10086, data);
            activity.finish();
        }
    }
}
