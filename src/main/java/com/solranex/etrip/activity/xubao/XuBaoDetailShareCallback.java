/*
 * Receives share outcomes for the detail page. Start and success are ignored. Failure and
 * cancellation each show a short toast.
 */
package com.solranex.etrip.activity.xubao;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class XuBaoDetailShareCallback implements UMShareListener {

    final XuBaoDetailActivity activity;

    XuBaoDetailShareCallback(XuBaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        // The error may arrive without a throwable, so its message is logged only when one is
        // given.
        if (t != null) {
            Log.e("throw", "throw:" + t.getMessage());
        }
    }

    /**
     * Cancelling is reported to the user but not logged.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
