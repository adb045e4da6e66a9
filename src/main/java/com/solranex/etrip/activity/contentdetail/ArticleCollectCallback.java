/*
 * Mirrors a finished collect or uncollect request onto the article: on success it sets the
 * detail's collected flag and swaps the icon, on failure it toasts the description, and onAfter
 * makes the icon clickable again.
 */
package com.solranex.etrip.activity.contentdetail;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class ArticleCollectCallback extends JsonResultCallback {
	final ArticleDetailActivity activity;
	/**
	 * Direction of the request that was sent; onSuccess applies it without reading the reply body.
	 */
	final boolean collected;

	ArticleCollectCallback(ArticleDetailActivity activity, boolean collected) {
		this.activity = activity;
		this.collected = collected;
	}

	@Override
	public void onSuccess(String content) {
		if (collected) {
			activity.articleDetail.setCurrentUserCollected(true);
			activity.collectIcon
					.setImageResource(R.drawable.detail_icon_collected);
		} else {
			activity.articleDetail.setCurrentUserCollected(false);
			activity.collectIcon
					.setImageResource(R.drawable.detail_icon_uncollect);
		}
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
	}

	@Override
	public void onAfter(int tag) {
		activity.collectIcon.setClickable(true);
	}
}
