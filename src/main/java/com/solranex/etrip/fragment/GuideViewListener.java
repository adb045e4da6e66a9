package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

/**
 * b() casts the host activity to HomeActivity, so the fragment must live in one.
 */
class GuideViewListener implements com.guideview.h.a {
    final StubMapFragment fragment;

    GuideViewListener(StubMapFragment stubMapFragment) {
        this.fragment = stubMapFragment;
    }

    @Override // com.guideview.h.a
    public void a() {
    }

    @Override // com.guideview.h.a
    public void b() {
        ((HomeActivity) this.fragment.getActivity()).hideGuide();
    }
}
