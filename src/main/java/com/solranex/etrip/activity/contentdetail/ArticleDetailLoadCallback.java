/*
 * Fills the article page from the detail reply: it stores the parsed detail on the activity, shows
 * the total comment count, keeps the title for sharing, sets the collect icon and hands the detail
 * to the comments adapter. onAfter stops the load-more spinner and hides the loading indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.ArticleDetailVO;

class ArticleDetailLoadCallback extends JsonResultCallback {
	final ArticleDetailActivity activity;

	ArticleDetailLoadCallback(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		if (!TextUtils.isEmpty(content)) {
			activity.articleDetail = JSON.parseObject(content,
					ArticleDetailVO.class);
			// Both counts arrive as strings and are parsed and added: "12" and "3" show "15". A
			// non-numeric value throws NumberFormatException before the title or icon are set.
			activity.commentNumText.setText(String.valueOf(Integer
					.parseInt(activity.articleDetail.getCommentNum())
					+ Integer.parseInt(activity.articleDetail
							.getCommentPraiseNum())));
			activity.shareTitle = activity.articleDetail.getTitle();

			if (activity.articleDetail.isCurrentUserCollected()) {
				activity.collectIcon
						.setImageResource(R.drawable.detail_icon_collected);
			} else {
				activity.collectIcon
						.setImageResource(R.drawable.detail_icon_uncollect);
			}
			activity.commentsAdapter.setArticle(activity.articleDetail);
			activity.commentsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
	}

	@Override
	public void onAfter(int tag) {
		activity.refreshLayout.setLoadingMore(false);
		ToastUtils.hideLoading();
	}
}
