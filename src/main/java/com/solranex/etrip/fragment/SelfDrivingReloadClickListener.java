/*
 * Click handler installed when loadPage finds no network. It reloads the header and then the
 * current page of clubs.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class SelfDrivingReloadClickListener implements View.OnClickListener {
    SelfDrivingFragment2 fragment;
    SelfDrivingReloadClickListener(SelfDrivingFragment2 fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.loadHeader();
        fragment.loadPage();
    }
}
