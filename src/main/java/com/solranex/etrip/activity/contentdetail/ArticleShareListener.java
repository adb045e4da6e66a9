/*
 * Reacts to share outcomes on the article page: a successful share awards score through ScoreUtils
 * with the code "8", an error shows a toast and logs the throwable's message when there is one,
 * and a cancel shows a toast.
 */
package com.solranex.etrip.activity.contentdetail;

import android.util.Log;
import android.widget.Toast;

import com.solranex.etrip.util.ScoreUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ArticleShareListener implements UMShareListener {
	final ArticleDetailActivity activity;

	ArticleShareListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		ScoreUtils.addScore(activity, "8");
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
		Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
	}
}
