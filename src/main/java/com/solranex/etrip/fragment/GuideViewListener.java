package com.solranex.etrip.fragment;

import com.guideview.GuideBuilder;
import com.solranex.etrip.activity.HomeActivity;

/**
 * onDismiss() casts the host activity to HomeActivity, so the fragment must live in one.
 */
class GuideViewListener implements GuideBuilder.OnVisibilityChangedListener {
    final StubMapFragment fragment;

    GuideViewListener(StubMapFragment stubMapFragment) {
        this.fragment = stubMapFragment;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismiss() {
        ((HomeActivity) this.fragment.getActivity()).hideGuide();
    }
}
