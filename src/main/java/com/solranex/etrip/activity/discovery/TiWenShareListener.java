/*
 * Handles share outcomes on the question success screen. A completed share calls
 * ScoreUtils.addScore with the fixed argument "8". A failure shows a toast and logs the error
 * message when present, and a cancel shows a toast. Start does nothing.
 */
package com.solranex.etrip.activity.discovery;

import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class TiWenShareListener implements UMShareListener {

    final TiWenSuccessActivity activity;

    TiWenShareListener(TiWenSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Only onResult requests points, so failed or cancelled shares add nothing.
        ScoreUtils.addScore(activity, "8");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        if (throwable != null) {
            android.util.Log.e("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
