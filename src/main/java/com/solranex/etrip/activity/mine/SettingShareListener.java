/*
 * Receives share outcomes for the settings screen's app share. A completed share adds points
 * through ScoreUtils, while errors and cancellations show a short toast.
 */
package com.solranex.etrip.activity.mine;

import android.util.Log;

import com.solranex.etrip.util.ScoreUtils;
import com.solranex.etrip.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 设置界面分享回调监听
 */
class SettingShareListener implements UMShareListener {
    private final SettingActivity activity;

    SettingShareListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The amount is passed as the string "10", matching InviteShareListener.
        ScoreUtils.addScore(activity, "10");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showShort(activity, "分享失败");
        // Only a non-null throwable is logged, under the tag "throw".
        if (throwable != null) {
            Log.e("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showShort(activity, "分享已取消");
    }
}
