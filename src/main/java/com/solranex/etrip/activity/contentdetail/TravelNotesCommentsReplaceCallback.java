/*
 * Replaces the travel-note comments with a freshly loaded first page, reusing the list object
 * given to the adapter, and ends the pull-to-refresh spinner in onAfter.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class TravelNotesCommentsReplaceCallback extends JsonResultCallback {
	final TravelNotesDetailActivity activity;

	TravelNotesCommentsReplaceCallback(TravelNotesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		// An empty body leaves the old list and page number untouched.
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
			// Back to 1 since this reply is the first page; the append callback counts up from
			// here.
			activity.page = 1;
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
