/*
 * Handles the response to the custom-route submission: shows a success message and empties the
 * input, or shows the server's message on failure, and in onAfter hides the loading indicator that
 * submit showed.
 */
package com.solranex.etrip.fragment;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class CustomRouteCallback extends JsonResultCallback {
    final CustomRouteFragment fragment;

    CustomRouteCallback(CustomRouteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        ToastUtil.showShort(fragment.getActivity(), R.string.self_commit_ok);
        fragment.contentInput.setText("");
    }

    @Override
    public void onFail(int errCode, String msg) {
        ToastUtil.showShort(fragment.getActivity(), msg);
    }

    @Override
    public void onAfter(int i) {
        ToastUtils.hideLoading();
    }
}
