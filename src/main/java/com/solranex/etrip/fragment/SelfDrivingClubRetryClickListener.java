/*
 * Retry button handler that reloads the club list's header and then its current page, through the
 * fragment held by the callback.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class SelfDrivingClubRetryClickListener implements View.OnClickListener {
    SelfDrivingClubCallback callback;
    SelfDrivingClubRetryClickListener(SelfDrivingClubCallback callback){
        this.callback=callback;
    }
    @Override
    public void onClick(View v) {
        callback.fragment.loadHeader();
        callback.fragment.loadPage();
    }
}
