/*
 * Handles the user-info request for MineFragment. On success it parses the JSON, applies the body
 * and saves it to preferences, on failure it shows the error message, and in onAfter it stops the
 * refresh spinner.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.UserInfoBody;

class UserInfoCallback extends JsonResultCallback {

    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        UserInfoBody infoBody = JSON.parseObject(result, UserInfoBody.class);
        // A null body skips applying and leaves hasUserInfo unchanged, but null is still passed to
        // saveUserInfo below.
        fragment.userInfo = infoBody.getBody();
        if (fragment.userInfo != null) {
            fragment.applyUserInfo(fragment.userInfo);
            fragment.hasUserInfo = true;
        }

        AppPreferences.saveUserInfo(fragment.getActivity(), fragment.userInfo);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(fragment.getActivity(), errorMsg);
    }

    @Override
    public void onAfter(int errorCode) {
        AppUtils.setSwipeRefreshing(fragment.refreshLayout, false);
    }

}
