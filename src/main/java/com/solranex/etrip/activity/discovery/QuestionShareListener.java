/*
 * Reacts to the outcome of sharing a question. A finished share adds score through ScoreUtils. An
 * error shows a toast and logs the throwable's message. A cancel shows a toast. onStart does
 * nothing.
 */
package com.solranex.etrip.activity.discovery;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QuestionShareListener implements UMShareListener {

    final QuestionDetailsActivity activity;

    QuestionShareListener(QuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Awarded for every platform the share finishes on.
        ScoreUtils.addScore(activity, "8");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        // The message is logged only when a throwable is present.
        if (t != null) {
            Log.e("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
