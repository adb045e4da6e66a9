/*
 * Reacts to the rank guide overlay being shown or hidden. Showing does nothing, and dismissing
 * tells the host activity to hide its guide, so the fragment must be hosted by HomeActivity or the
 * cast fails.
 */
package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

class GuideStepListener2 implements com.guideview.GuideBuilder.OnVisibilityChangedListener {
    final RankFragment rankFragment;

    GuideStepListener2(RankFragment f) {
        rankFragment = f;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        ((HomeActivity) rankFragment.getActivity()).hideGuide();
    }
}
