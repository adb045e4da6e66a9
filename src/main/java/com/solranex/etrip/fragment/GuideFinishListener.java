/*
 * When the second guide closes, this also dismisses the first guide if it exists, so both
 * disappear together.
 */
package com.solranex.etrip.fragment;

import com.guideview.GuideBuilder;

class GuideFinishListener implements GuideBuilder.OnVisibilityChangedListener {

    final MineFragment fragment;

    GuideFinishListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        // The null check covers the case where the first guide was never built.
        if (fragment.guideFirst != null) {
            fragment.guideFirst.dismiss();
        }
    }

}
