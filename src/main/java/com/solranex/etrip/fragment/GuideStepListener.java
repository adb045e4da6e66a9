package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

class GuideStepListener implements com.guideview.h.a {
    final DiscoveryFragment fragment;

    GuideStepListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    /**
     * The cast assumes the host activity is HomeActivity, which is told to hide its guide.
     */
    @Override
    public void b() {
        ((HomeActivity) fragment.getActivity()).hideGuide();
    }
}
