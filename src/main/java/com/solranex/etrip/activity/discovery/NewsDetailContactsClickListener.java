/*
 * Click listener that forwards any click on its view to
 * NewsDetailActivity.requestContactsPermissions, ignoring which view was clicked.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;

class NewsDetailContactsClickListener implements View.OnClickListener{
    final NewsDetailActivity activity;

    NewsDetailContactsClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestContactsPermissions();
    }
}
