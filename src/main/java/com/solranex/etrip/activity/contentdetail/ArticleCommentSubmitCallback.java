/*
 * Finishes a comment submission on the article page: on success it toasts either the earned score
 * or a plain success text, empties the comment box, hides the soft keyboard and calls the
 * activity's reloadAll; on failure it toasts the description.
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

/**
 * Handles a submitted article comment. Like the travel-notes version, it ends by reloading the
 * comments.
 */
class ArticleCommentSubmitCallback extends JsonResultCallback {
	final ArticleDetailActivity activity;

	ArticleCommentSubmitCallback(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		JSONObject jsonObject = JSON.parseObject(content);
		// A null parse result or a reply without addScore gets the plain toast. With addScore 5
		// the tip string is filled with "5"; with addScore 0 no toast appears at all.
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
		activity.reloadAll();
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
