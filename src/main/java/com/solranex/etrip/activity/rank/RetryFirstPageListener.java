/*
 * Retry button installed by FirstPageCallback after a failed first load; a tap reloads page one
 * through the callback's activity.
 */
package com.solranex.etrip.activity.rank;

import android.view.View;

class RetryFirstPageListener implements View.OnClickListener {

    final FirstPageCallback callback;

    RetryFirstPageListener(FirstPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadFirstPage();
    }
}
