/*
 * Appends a loaded page of article comments to the activity's shared list and adapter, then stops
 * the load-more spinner in onAfter.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class ArticleCommentsAppendCallback extends JsonResultCallback {
	final ArticleDetailActivity activity;

	ArticleCommentsAppendCallback(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		if (!TextUtils.isEmpty(content)) {
			activity.commentsList = JSON.parseObject(content,
					CommentsListVO.class);
			ArrayList<CommentsItemVO> comments = activity.commentsList
					.getComments();
			// The page counter only advances when the page held comments: a page of 10 after
			// currentPage 2 makes it 3, while an empty page leaves it at 2.
			if (!comments.isEmpty()) {
				activity.comments.addAll(comments);
				activity.commentsAdapter.notifyDataSetChanged();
				activity.currentPage++;
			}
		}
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
	}

	@Override
	public void onAfter(int tag) {
		activity.refreshLayout.setLoadingMore(false);
	}
}
