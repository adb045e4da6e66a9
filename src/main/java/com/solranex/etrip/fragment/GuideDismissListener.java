package com.solranex.etrip.fragment;

import com.guideview.h;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.util.AppPreferences;

/**
 * Ends the guide sequence on the mine screen.
 */
class GuideDismissListener implements h.a {

    final MineFragment fragment;

    GuideDismissListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        if (fragment.guideSecond != null) {
            fragment.guideSecond.b();
        }

        ((HomeActivity) fragment.getActivity()).hideGuide();

        // An empty token means logged out; a null token is not equal to "" and still triggers
        // loading.
        if (!"".equals(AppPreferences.getLoginInfo(fragment.getActivity()).getToken())) {
            fragment.loadUserInfo();
        }

        AppPreferences.saveFirstOpenMine(fragment.getContext());
        // Zero height collapses the anchor view.
        fragment.anchorView.getLayoutParams().height = 0;
    }
}
