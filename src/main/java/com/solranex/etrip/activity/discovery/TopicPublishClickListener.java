/*
 * Starts a new post from a topic's bottom dialog. It records an analytics event and closes the
 * dialog. If a login token exists it opens FaTieActivity for a result with the topic's code and
 * name; otherwise it opens LoginActivity.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.StatisticsUtils;

class TopicPublishClickListener implements View.OnClickListener {

    final TopicDetailActivity activity;

    TopicPublishClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(activity, "faxian10");
        activity.bottomDialog.dismiss();
        // A null or empty token counts as logged out. The login screen is started without a
        // result, so nothing resumes the post after login.
        if (!TextUtils.isEmpty(AppPreferences.getLoginInfo(activity).getToken())) {
            Intent intent = new Intent(activity, FaTieActivity.class);
            intent.putExtra("topic_code", activity.topicDetail.getTopicCode());
            intent.putExtra("topic_name", activity.topicDetail.getTopicName());
            // FaTieSubmitCallback answers this launch with result code 2 and is_publish_success
            // set to true.
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

    }
}
