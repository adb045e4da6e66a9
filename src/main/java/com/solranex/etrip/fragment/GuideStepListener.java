/*
 * Forwards the end of the discovery guide to the hosting HomeActivity, which must host the
 * fragment for the cast to hold; being shown needs no action.
 */
package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

class GuideStepListener implements com.guideview.GuideBuilder.OnVisibilityChangedListener {
    final DiscoveryFragment fragment;

    GuideStepListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        ((HomeActivity) fragment.getActivity()).hideGuide();
    }
}
