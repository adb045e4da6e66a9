/*
 * Click listener that forwards every click on its view to H5DetailActivity.enroll.
 */
package com.solranex.etrip.activity.contentdetail;

import android.view.View;

class H5DetailClickListener implements View.OnClickListener {
    final H5DetailActivity activity;

    H5DetailClickListener(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enroll();
    }
}
