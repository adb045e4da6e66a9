/*
 * Starts asking a question from a topic's bottom dialog. It records an analytics event and closes
 * the dialog. If the user has a login token it opens TiWenActivity for a result with the topic's
 * code and name; otherwise it opens LoginActivity.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.StatisticsUtils;

class TopicAskClickListener implements View.OnClickListener {

    final TopicDetailActivity activity;

    TopicAskClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(activity, "faxian12");
        activity.bottomDialog.dismiss();
        // A null or empty token counts as logged out, and the dialog has already been closed in
        // either case.
        if (!TextUtils.isEmpty(AppPreferences.getLoginInfo(activity).getToken())) {
            Intent intent = new Intent(activity, TiWenActivity.class);
            intent.putExtra("topic_code", activity.topicDetail.getTopicCode());
            intent.putExtra("topic_name", activity.topicDetail.getTopicName());
            // from_to_ask is passed as true, and request code 1 identifies this launch when
            // TiWenActivity returns its result.
            intent.putExtra("from_to_ask", true);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

    }
}
