/*
 * Share listener for the article page. Errors show a failure toast and log the throwable's message
 * when one is given, a cancel shows a cancelled toast, and start and result take no action.
 */
package com.solranex.etrip.activity.discovery;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享后的回调函数
 */
class NewsDetailShareListener implements UMShareListener{
    final NewsDetailActivity activity;

    NewsDetailShareListener(NewsDetailActivity activity) {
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
        // A null throwable is skipped, so only the toast appears.
        if(t!=null) {
            Log.e("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
