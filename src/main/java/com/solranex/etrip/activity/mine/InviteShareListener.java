/*
 * Receives share outcomes for the invite screen. A completed share adds points through ScoreUtils,
 * while errors and cancellations only show a short toast.
 */
package com.solranex.etrip.activity.mine;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 邀请界面分享回调监听
 */
class InviteShareListener implements UMShareListener {
    private final InviteActivity activity;

    InviteShareListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The score is passed as the string "10", the same amount SettingShareListener awards.
        ScoreUtils.addScore(activity, "10");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        // The throwable may be null, so its message is logged only when one is given.
        if (throwable != null) {
            Log.e("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
