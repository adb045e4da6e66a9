/*
 * On pull-to-refresh in MineFragment, this reloads user info when a non-empty token is stored.
 * Otherwise it shows the not-logged-in toast.
 */
package com.solranex.etrip.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MineFragment fragment;

    RefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!"".equals(AppPreferences.getLoginInfo(fragment.getActivity()).getToken())) {
            fragment.loadUserInfo();
        } else {
            ToastUtil.showShort(fragment.getActivity(), R.string.main_nologin_note);
            // No request is made on this branch, so the refresh spinner is stopped directly here.
            AppUtils.setSwipeRefreshing(fragment.refreshLayout, false);
        }
    }
}
