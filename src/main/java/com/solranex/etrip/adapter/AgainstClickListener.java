/*
 * Click handler for a comment's "against" button, which CommentAdapter creates for each bound row
 * with that row's item and holder. When a token is stored, it shows a loading indicator and posts
 * the comment code with agreeType 2 to the shared agree/against endpoint. It hands itself to
 * AgainstCallback so the reply can update the same item and views.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentItem;
import com.zhy.http.okhttp.OkHttpUtils;

class AgainstClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentItem item;
    final CommentAdapter.CommentViewHolder holder;

    AgainstClickListener(CommentAdapter adapter, CommentItem item, CommentAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An empty stored token takes the toast branch, so no request is sent and no loading
        // indicator is shown.
        if ("".equals(AppPreferences.getLoginInfo(adapter.context).getToken())) {
            ToastUtil.showShort(adapter.context, "请登录后点赞");
        } else {
            ToastUtils.showLoading(adapter.context, true);
            RequestParams params = new RequestParams(adapter.context);
            params.putString("objectCode", item.getCommentCode());
            params.putInt("agreeType", 2);
            OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "addAgreeAgainstForApp.do").build().execute(new AgainstCallback(this));
        }
    }
}
