package com.solranex.etrip.activity.discovery;

import android.view.View;

/**
 * Click handler that collects the article on the detail screen.
 */
class DiscoveryDetailActionClickListener implements View.OnClickListener {
    final DiscoveryDetailActivity activity;

    DiscoveryDetailActionClickListener(DiscoveryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collectArticle();
    }
}
