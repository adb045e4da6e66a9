/*
 * Handles the banners JSON response for HomeActivity. It parses the response with fastjson and
 * replaces the activity's banner list. If no banner came back, it stores empty strings as the
 * saved ad; otherwise it starts a Glide bitmap load of the first banner's picture, which
 * BannerBitmapTarget finishes. On failure it shows the server's message as a short toast.
 */
package com.solranex.etrip.activity;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.BannersVO;

class BannersCallback extends JsonResultCallback {
    final HomeActivity activity;

    BannersCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        BannersVO bannersVO = JSON.parseObject(response, BannersVO.class);
        activity.banners.clear();
        if (bannersVO.getBanners() != null) activity.banners.addAll(bannersVO.getBanners());
        if(activity.banners==null || activity.banners.size()==0){
            AppPreferences.saveAd(activity, "", "");
        }else{
            // The picture is loaded only when its URL differs from the ad URL already saved in
            // preferences, so an unchanged first banner starts no download.
            if (!AppPreferences.getAdUrl(activity).equals(activity.banners.get(0).getPicUrl()))
                Glide.with(activity).load(activity.banners.get(0).getPicUrl()).asBitmap().into(new BannerBitmapTarget(this));
        }
   }

    @Override
    public void onFail(int code, String errMsg) {
        ToastUtil.showShort(activity, errMsg);
    }

    @Override
    public void onAfter(int code) {
    }
}
