/*
 * Click handler for a comment's "agree" button, built for each bound row by CommentAdapter. When a
 * token is stored, it opens a loading indicator and posts the comment code with agreeType 1 to the
 * same URL the against button uses. AgreeCallback then reads this listener's fields to update the
 * row.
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

class AgreeClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentItem item;
    final CommentAdapter.CommentViewHolder holder;

    AgreeClickListener(CommentAdapter adapter, CommentItem item, CommentAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if ("".equals(AppPreferences.getLoginInfo(adapter.context).getToken())) {
            ToastUtil.showShort(adapter.context, "请登录后点赞");
        } else {
            ToastUtils.showLoading(adapter.context, true);
            RequestParams params = new RequestParams(adapter.context);
            params.putString("objectCode", item.getCommentCode());
            // agreeType 1 marks an agree vote, while AgainstClickListener sends 2 to the same URL.
            params.putInt("agreeType", 1);
            OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "addAgreeAgainstForApp.do").build().execute(new AgreeCallback(this));
        }
    }
}
