/*
 * Adds a further page of travel-note comments to the activity's shared list, refreshes the adapter
 * and stops the load-more spinner in onAfter.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class TravelNotesCommentsAppendCallback extends JsonResultCallback {
	final TravelNotesDetailActivity activity;

	TravelNotesCommentsAppendCallback(TravelNotesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		// An empty body skips everything, leaving list and page number as they were.
		if (!TextUtils.isEmpty(content)) {
			activity.commentsList = JSON.parseObject(content,
					CommentsListVO.class);
			ArrayList<CommentsItemVO> comments = activity.commentsList
					.getComments();
			// page only moves on when comments came back: page 3 with 10 new items becomes 4,
			// while an empty page keeps it at 3.
			if (!comments.isEmpty()) {
				activity.comments.addAll(comments);
				activity.commentsAdapter.notifyDataSetChanged();
				activity.page++;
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
