package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

class GuideListener implements com.guideview.h.a {
    final HomeFragment fragment;
    GuideListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
    }

    /**
     * Forwards to HomeActivity.hideGuide, so the host activity must be a HomeActivity.
     */
    @Override
    public void b() {
        ((HomeActivity) fragment.getActivity()).hideGuide();
    }
}
