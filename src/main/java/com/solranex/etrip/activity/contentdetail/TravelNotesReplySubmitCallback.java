/*
 * Completes a reply submission on the travel-notes page: success toasts the earned score or a
 * plain success text, clears the comment box, closes the soft keyboard and reloads the comments;
 * failure toasts the description and hides the loading indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class TravelNotesReplySubmitCallback extends JsonResultCallback {
	final TravelNotesDetailActivity activity;

	TravelNotesReplySubmitCallback(TravelNotesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		JSONObject jsonObject = JSON.parseObject(content);
		// Only a positive addScore shows the tip, so a score of 2 fills it with "2". A score of 0
		// shows no toast, and a null parse or missing key falls to the plain text.
		if (jsonObject != null && jsonObject.containsKey("addScore")) {
			int score = jsonObject.getIntValue("addScore");
			if (score > 0) {
				ToastUtil.showShort(
						activity,
						activity.getString(R.string.answer_add_score_tip,
								String.valueOf(score)));
			}
		} else {
			ToastUtil.showShort(activity, "提交成功");
		}
		activity.commentEdit.setText("");
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);

		activity.loadComments();
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
		ToastUtils.hideLoading();
	}

	@Override
	public void onAfter(int tag) {
		ToastUtils.hideLoading();
	}
}
