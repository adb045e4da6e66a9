/*
 * Replaces the article's comment list with a freshly loaded first page, keeping the same list
 * object the adapter holds, and stops the pull-to-refresh spinner in onAfter.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class ArticleCommentsReplaceCallback extends JsonResultCallback {
	final ArticleDetailActivity activity;

	ArticleCommentsReplaceCallback(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		// An empty reply body skips the whole update, so the old comments stay on screen.
		if (!TextUtils.isEmpty(content)) {
			activity.commentsList = JSON.parseObject(content,
					CommentsListVO.class);
			ArrayList<CommentsItemVO> comments = activity.commentsList
					.getComments();
			// An empty list clears the old one.
			activity.comments.clear();
			activity.comments.addAll(comments);
			activity.commentsAdapter.setComments(activity.comments);
			activity.commentsAdapter.notifyDataSetChanged();
			// Reset to 1 because this load is the first page; the append callback counts up from
			// here.
			activity.currentPage = 1;
		}
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
	}

	@Override
	public void onAfter(int tag) {
		activity.refreshLayout.setRefreshing(false);
		if (activity.comments.size() > 0)
			;
	}
}
