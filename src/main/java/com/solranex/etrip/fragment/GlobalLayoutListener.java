/*
 * One-shot layout listener that shows two guides once the activity's decor view has been laid out.
 */
package com.solranex.etrip.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final GuideLayoutListener3 host;

    GlobalLayoutListener(GuideLayoutListener3 that) {
        this.host = that;
    }

    @Override
    public void onGlobalLayout() {
        // It unregisters itself first so that later layout passes don't show the guides again. API
        // 16 renamed the removal method, so older versions need the deprecated name.
        if (Build.VERSION.SDK_INT >= 16) {
            host.fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            host.fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        // Guide one is shown before guide two.
        host.fragment.showGuideOne();
        host.fragment.showGuideTwo();
    }
}
