/*
 * Applies the banner list response to the self-driving fragment. On success the parsed banners
 * replace the fragment's list and the banner is rebuilt. On failure the server message is shown.
 * onAfter stops the refresh spinner after either outcome.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.BannersVO;

class BannerLoadCallback2 extends JsonResultCallback {
    final SelfDrivingFragment owner;

    BannerLoadCallback2(SelfDrivingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        BannersVO bannersVO = JSON.parseObject(response, BannersVO.class);
        // Clearing first makes a reload replace the slides instead of appending to them;
        // setupBanner runs last so it sees the new list.
        owner.banners.clear();
        owner.banners.addAll(bannersVO.getBanners());
        owner.setupBanner();
    }

    @Override
    public void onFail(int errCode, String message) {
        ToastUtil.showShort(owner.getContext(), message);
    }

    @Override
    public void onAfter(int id) {
        owner.refreshLayout.setRefreshing(false);
    }
}
