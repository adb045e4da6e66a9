/*
 * Reacts to share outcomes on the question screen. A completed share calls ScoreUtils.addScore
 * with "8". An error or a cancel shows a short toast, and for an error the throwable's message is
 * also logged.
 */
package com.solranex.etrip.activity.contentdetail;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QuestionShareListener implements UMShareListener {

    final QuestionDetailActivity activity;

    QuestionShareListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ScoreUtils.addScore(activity, "8");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        // A null throwable produces only the toast, so logging never dereferences null.
        if (throwable != null) {
            Log.e("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
