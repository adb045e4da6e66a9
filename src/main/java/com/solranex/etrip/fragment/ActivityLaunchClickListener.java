/*
 * Click handler that records a "homeCar5" statistics event and then opens HuoDongActivity from the
 * home fragment, passing the five values captured at construction as intent extras.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.HuoDongActivity;
import com.solranex.etrip.util.StatisticsUtils;

class ActivityLaunchClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    final String code;
    final String url;
    final String title;
    final String content;
    /**
     * Held as an int, so it goes into the intent as an int extra under the key "isPayEnabled" and
     * must be read back with an int getter.
     */
    final int payEnabled;

    ActivityLaunchClickListener(HomeFragment fragment, String code, String url, String title, String content, int payEnabled) {
        this.fragment = fragment;
        this.code = code;
        this.url = url;
        this.title = title;
        this.content = content;
        this.payEnabled = payEnabled;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before navigation, with the fragment's host activity as context.
        StatisticsUtils.trackEvent(fragment.getActivity(), "homeCar5");
        Intent intent = new Intent(fragment.getActivity(), HuoDongActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("isPayEnabled", payEnabled);
        fragment.startActivity(intent);
    }
}
