/*
 * One-shot layout callback: on the first global layout pass of the activity's window it
 * unregisters itself, then asks the StubMapFragment to show its guide over the laid-out views.
 */
package com.solranex.etrip.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class GlobalLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final StubMapFragment fragment;

    GlobalLayoutListener2(StubMapFragment stubMapFragment) {
        this.fragment = stubMapFragment;
    }

    @Override public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16; older versions need the deprecated
        // name.
        if (Build.VERSION.SDK_INT >= 16) {
            this.fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        this.fragment.showGuide();
    }
}
