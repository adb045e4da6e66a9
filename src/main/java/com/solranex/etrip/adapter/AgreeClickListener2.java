/*
 * Click handler for a comment's agree count that refuses repeat votes and users who are not logged
 * in. Otherwise it posts an agree request and hands the reply to AgreeCallback2. It keeps the
 * adapter, comment and row holder so the callback can update them. The two flags are captured when
 * the row is bound, so they reflect the comment's state at that bind.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsInfo;
import com.zhy.http.okhttp.OkHttpUtils;

class AgreeClickListener2 implements View.OnClickListener {

	final CommentsAdapter adapter;

	final boolean alreadyAgreed;

	final boolean alreadyAgainst;

	final CommentsInfo comment;

	final CommentsAdapter.CommentViewHolder holder;

	AgreeClickListener2(CommentsAdapter adapter,
			boolean alreadyAgreed, boolean alreadyAgainst, CommentsInfo comment, CommentsAdapter.CommentViewHolder holder) {
		this.adapter = adapter;
		this.alreadyAgreed = alreadyAgreed;
		this.alreadyAgainst = alreadyAgainst;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (this.alreadyAgreed) {
			ToastUtil.showShort(this.adapter.context, "亲，你已经赞同过了哦");
		} else if (this.alreadyAgainst) {
			ToastUtil.showShort(this.adapter.context, "亲，你已经反对过了哦");
		} else {
			String token = AppPreferences.getLoginInfo(this.adapter.context).getToken();
			// An empty stored token means no login, so only a login prompt toast is shown and
			// nothing is sent.
			if ("".equals(token)) {
				ToastUtil.showShort(this.adapter.context, "请登录后点赞");
			} else {
				// Opens the loading indicator that AgreeCallback2.onAfter dismisses once the
				// request finishes, whether it succeeds or fails.
				ToastUtils.show(this.adapter.context, true);
				RequestParams params = new RequestParams(adapter.context);
				params.putString("objectCode", comment.getCommentCode());
				params.putInt("agreeType", 1);
				OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "addAgreeAgainstForApp.do").build().execute(new AgreeCallback2(this));
			}
		}
	}

}
