/*
 * Reacts to the outcome of a share started from OfficeTravelNotesDetailActivity. A completed share
 * calls ScoreUtils.addScore with the fixed argument "9". An error or cancel shows a short toast,
 * and an error also logs the throwable's message when one is given.
 */
package com.solranex.etrip.activity.contentdetail;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class OfficeTravelNotesShareListener implements UMShareListener {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesShareListener(OfficeTravelNotesDetailActivity activity) {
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
        // A null throwable is possible, so it is checked before getMessage is called.
        if (t != null) {
            Log.e("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
