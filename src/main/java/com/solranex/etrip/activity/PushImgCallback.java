/*
 * Stores the push-image JSON response in activity.pushImage, which PushImgClickListener later
 * reads. showPushImage is called only when parsing produced an object.
 */
package com.solranex.etrip.activity;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.PushImgVo;

class PushImgCallback extends JsonResultCallback {

    final HomeActivity activity;

    PushImgCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.pushImage = JSON.parseObject(response, PushImgVo.class);
        if (activity.pushImage != null) {
            activity.showPushImage();
        }
    }

    /**
     * Failures are ignored, so pushImage keeps whatever value it already had.
     */
    @Override
    public void onFail(int code, String error) {

    }

    @Override
    public void onAfter(int id) {
    }
}
