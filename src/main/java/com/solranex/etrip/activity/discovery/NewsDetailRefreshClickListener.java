/*
 * Forwards any click on its view to NewsDetailActivity.collectArticle, ignoring which view was
 * clicked, so it starts the collect toggle.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;

class NewsDetailRefreshClickListener implements View.OnClickListener{

    final NewsDetailActivity activity;

    NewsDetailRefreshClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Hands the collect click to the activity.
        activity.collectArticle();
    }
}
