/*
 * Receives the outcome of a share started from the station detail screen: a successful share
 * awards points through ScoreUtils, while a failure or a cancel shows a short toast, and the start
 * callback does nothing.
 */
package com.solranex.etrip.activity.charge;

import android.util.Log;

import com.solranex.etrip.util.ScoreUtils;
import com.solranex.etrip.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享回调
 */
class ShareResultListener implements UMShareListener {

    final StationDetailActivity activity;

    ShareResultListener(StationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The score amount is passed as the string "10", not as a number.
        ScoreUtils.addScore(activity, "10");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.showShort(activity, "分享失败");
        // The throwable is checked for null before logging, so an error reported without a cause
        // still shows the toast without a crash.
        if (t != null) {
            Log.e("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showShort(activity, "分享已取消");
    }
}
