/*
 * When the first guide on MineFragment is dismissed, it closes the second guide, hides the
 * activity's guide, loads user info if a token is present, marks the page as opened, and collapses
 * the anchor view.
 */
package com.solranex.etrip.fragment;

import com.guideview.GuideBuilder;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.util.AppPreferences;

class GuideDismissListener implements GuideBuilder.OnVisibilityChangedListener {

    final MineFragment fragment;

    GuideDismissListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        if (fragment.guideSecond != null) {
            fragment.guideSecond.dismiss();
        }

        ((HomeActivity) fragment.getActivity()).hideGuide();

        // Only an empty token skips the load. A null token still loads, because "".equals(null) is
        // false.
        if (!"".equals(AppPreferences.getLoginInfo(fragment.getActivity()).getToken())) {
            fragment.loadUserInfo();
        }

        AppPreferences.saveFirstOpenMine(fragment.getContext());
        // Collapses the guide anchor by setting its layout params height to zero.
        fragment.anchorView.getLayoutParams().height = 0;
    }
}
