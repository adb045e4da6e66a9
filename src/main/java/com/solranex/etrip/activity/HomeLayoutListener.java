/*
 * Runs once, after the next global layout. It unregisters itself, records radioGroup's measured
 * height in shownCount and then shows the guide for currentTab, so the guide appears only after
 * the tab bar has a height.
 */
package com.solranex.etrip.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HomeActivity activity;

    HomeLayoutListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN), so older devices must use
        // the deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        activity.shownCount = activity.radioGroup.getHeight();
        activity.showGuide(activity.currentTab);
    }
}
