/*
 * Share listener for the activity page. A completed share calls ScoreUtils.addScore with the code
 * "9", an error shows a failure toast and logs the throwable's message, and start and cancel do
 * nothing.
 */
package com.solranex.etrip.activity.discovery;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享监听回调
 */
class HuoDongShareListener implements  UMShareListener{
    final HuoDongActivity activity;

    HuoDongShareListener(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ScoreUtils.addScore(activity, "9");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
        // The throwable may be null, so it is logged only when present.
        if(throwable!=null) {
            Log.e("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
