/*
 * Parses a JSON banner response into the owner fragment's banners list, replacing its earlier
 * entries, and shows a failure message as a short toast. onAfter then redraws the fragment's
 * adapter and ends its pull-to-refresh indicator.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.BannersVO;

class BannerLoadCallback extends JsonResultCallback {
    final TopicListFragment2 owner;

    BannerLoadCallback(TopicListFragment2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(String result) {
        BannersVO vo = JSON.parseObject(result, BannersVO.class);
        owner.banners.clear(); //清除以前的数据
        owner.banners.addAll(vo.getBanners());
    }
    
    @Override
    public void onFail(int errorCode, String message) {
        ToastUtil.showShort(owner.getContext(), message);
    }
    
    @Override
    public void onAfter(int code) {
        owner.adapter.notifyDataSetChanged();
        owner.refreshLayout.setRefreshing(false);
    }
}
