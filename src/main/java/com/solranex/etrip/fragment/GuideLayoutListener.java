/*
 * Waits for one global layout of the activity's decor view, unregisters itself, and then shows the
 * discovery guide, so the guide appears once per registration.
 */
package com.solranex.etrip.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DiscoveryFragment fragment;

    GuideLayoutListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16; older versions only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        fragment.showGuide();
    }
}
