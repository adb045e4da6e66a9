/*
 * Opens HuoDongActivity for the push image that PushImgCallback stored. The image's code, url,
 * title, content and isPayEnabled values are copied into intent extras, and welcomeLayout is then
 * hidden.
 */
package com.solranex.etrip.activity;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.HuoDongActivity;

class PushImgClickListener implements View.OnClickListener {

    final HomeActivity activity;

    PushImgClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // pushImage must already be set when this listener fires, because every extra is read from
        // it without a null check.
        Intent intent = new Intent(activity, HuoDongActivity.class);
        intent.putExtra("code", activity.pushImage.getActivityCode());
        intent.putExtra("url", activity.pushImage.getOutUrl());
        intent.putExtra("title", activity.pushImage.getTitle());
        intent.putExtra("content", activity.pushImage.getContent());
        intent.putExtra("isPayEnabled", activity.pushImage.getIsPayEnabled());
        activity.startActivity(intent);
        activity.welcomeLayout.setVisibility(View.GONE);
    }
}
