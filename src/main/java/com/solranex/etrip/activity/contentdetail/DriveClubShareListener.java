/*
 * Receives share outcomes from the UMeng social SDK for a club detail. A successful share adds
 * score through ScoreUtils with the code "9". An error or a cancel shows a short toast. For an
 * error, the throwable's message is logged when one is given.
 */
package com.solranex.etrip.activity.contentdetail;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class DriveClubShareListener implements UMShareListener {
    final DriveClubDetailActivity activity;

    DriveClubShareListener(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ScoreUtils.addScore(activity, "9");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        // The message is logged only when a throwable was actually passed in.
        if (t != null) {
            Log.e("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
