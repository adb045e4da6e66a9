/*
 * Reports share outcomes on the detail screen. A failed share shows a failure toast and logs the
 * error message when a throwable is given. A cancelled share shows a cancelled toast. Start and
 * success do nothing.
 */
package com.solranex.etrip.activity.discovery;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class DiscoveryDetailShareListener implements UMShareListener {
    final DiscoveryDetailActivity activity;

    DiscoveryDetailShareListener(DiscoveryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        // The null check covers onError being called without a throwable.
        if (throwable != null) {
            android.util.Log.e("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
