/*
 * Receives Umeng share outcomes for HistoryDetailActivity. On success it logs the platform and
 * calls ScoreUtils.addScore with code "4". On error it toasts "share failed" and logs the
 * throwable's message when one is given. On cancel it records the "driveEnd6" event and toasts
 * "share cancelled"; starting a share does nothing.
 */
package com.solranex.etrip.activity.drive;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.solranex.etrip.util.StatisticsUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 用友盟分享的回调监听器
 */

class ShareResultListener implements UMShareListener {

    final HistoryDetailActivity activity;

    ShareResultListener(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("plat", "platform" + platform);
        ScoreUtils.addScore(activity, "4");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        if (t != null) {
            Log.e("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        StatisticsUtils.trackEvent(activity, "driveEnd6");
        Toast.makeText(activity, "分享取消了", Toast.LENGTH_SHORT).show();
    }
}
