package com.solranex.etrip.fragment;

import com.guideview.h;

class GuideFinishListener implements h.a {

    final MineFragment fragment;

    GuideFinishListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        // Covers the case where the first guide was never created.
        if (fragment.guideFirst != null) {
            fragment.guideFirst.b();
        }
    }

}
