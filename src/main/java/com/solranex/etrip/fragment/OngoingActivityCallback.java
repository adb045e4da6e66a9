/*
 * Receives the ongoing travel activity requested by SelfDrivingFragment2.loadHeader, stores it on
 * the fragment, and hands it to the club adapter. A failure only shows a toast. onAfter does
 * nothing because the header request never sets the loading flag.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.OneTravelActivityVO;

class OngoingActivityCallback extends JsonResultCallback {

    SelfDrivingFragment2 fragment;

    OngoingActivityCallback(SelfDrivingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        fragment.oneTravelActivity = JSON.parseObject(json, OneTravelActivityVO.class);
        if (fragment.oneTravelActivity != null) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.clubAdapter.setActivity(fragment.oneTravelActivity);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(fragment.getContext(), errorMsg);
    }

    @Override
    public void onAfter(int errorCode) {

    }
}
