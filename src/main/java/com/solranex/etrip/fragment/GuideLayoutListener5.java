/*
 * Waits for a global layout of the activity's decor view, removes itself so it runs only once, and
 * then asks RankFragment to build and show its guide overlay once the views have been laid out.
 */
package com.solranex.etrip.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class GuideLayoutListener5 implements ViewTreeObserver.OnGlobalLayoutListener {
    final RankFragment rankFragment;

    GuideLayoutListener5(RankFragment f) {
        rankFragment = f;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16 on; older releases only offer the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            rankFragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            rankFragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        rankFragment.showGuide();
    }
}
