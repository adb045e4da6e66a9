/*
 * Parses the reply into a TravelNotesVO and binds it to the comments adapter; onFail and onAfter
 * do nothing, so a failed request leaves the adapter as it was.
 */
package com.solranex.etrip.activity.contentdetail;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.TravelNotesVO;

class TravelNotesRefreshCallback extends JsonResultCallback {
	final TravelNotesDetailActivity activity;

	TravelNotesRefreshCallback(TravelNotesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		TravelNotesVO travelNotes = JSON.parseObject(content, TravelNotesVO.class);
		activity.commentsAdapter.bindRelatedNotes(travelNotes);
	}

	@Override
	public void onFail(int errorCode, String description) {
	}

	@Override
	public void onAfter(int tag) {
	}
}
