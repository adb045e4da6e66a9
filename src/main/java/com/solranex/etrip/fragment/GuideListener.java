/*
 * Visibility listener for the home guide overlay. It ignores the shown event and, on dismissal,
 * tells the hosting HomeActivity to hide its guide state.
 */
package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

class GuideListener implements com.guideview.GuideBuilder.OnVisibilityChangedListener {
    final HomeFragment fragment;
    GuideListener(HomeFragment fragment) {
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
