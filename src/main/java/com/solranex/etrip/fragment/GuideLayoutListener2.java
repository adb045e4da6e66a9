/*
 * One-shot layout listener. It waits for the window's decor view to be laid out, unregisters
 * itself so it fires once, and then asks the fragment to show its guide overlay.
 */
package com.solranex.etrip.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class GuideLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeFragment fragment;

    GuideLayoutListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // API 16 added removeOnGlobalLayoutListener; older releases only offer the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        fragment.showGuide();
    }
}
