/*
 * Click handler for a comment's against button, built per row with the vote state known when the
 * row was bound. It refuses when the user has already agreed or objected or has an empty login
 * token. Otherwise it shows a loading indicator and posts the vote, leaving the reply to
 * AgainstCallback2, which reads this object's fields.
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

class AgainstClickListener2 implements View.OnClickListener {
    /**
     * Fields are package-private because AgainstCallback2 reads them to update the comment and its
     * row.
     */
    final CommentsAdapter adapter;
    final boolean alreadyAgreed;
    final boolean alreadyAgainst;
    final CommentsInfo commentsInfo;
    final CommentsAdapter.CommentViewHolder holder;

    AgainstClickListener2(CommentsAdapter commentsAdapter, boolean agreed, boolean against, CommentsInfo commentsInfo, CommentsAdapter.CommentViewHolder commentViewHolder) {
        this.adapter = commentsAdapter;
        this.alreadyAgreed = agreed;
        this.alreadyAgainst = against;
        this.commentsInfo = commentsInfo;
        this.holder = commentViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: an earlier agree vote blocks the request before the against flag or
        // the login state is looked at.
        if (this.alreadyAgreed) {
            ToastUtil.showShort(this.adapter.context, "亲，你已经赞同过了哦");
        } else if (this.alreadyAgainst) {
            ToastUtil.showShort(this.adapter.context, "亲，你已经反对过了哦");
        } else if ("".equals(AppPreferences.getLoginInfo(this.adapter.context).getToken())) {
            ToastUtil.showShort(this.adapter.context, "请登录后点赞");
        } else {
            ToastUtils.showLoading(this.adapter.context, true);
            RequestParams requestParams = new RequestParams(this.adapter.context);
            requestParams.putString("objectCode", this.commentsInfo.getCommentCode());
            // Sends the comment's code with agreeType 2; the loading indicator shown above is
            // hidden in the callback's onAfter.
            requestParams.putInt("agreeType", 2);
            OkHttpUtils.post().params(requestParams.getParams()).url(BaseURL.BASE_URL + "addAgreeAgainstForApp.do").build().execute(new AgainstCallback2(this));
        }
    }
}
