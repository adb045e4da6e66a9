/*
 * Handles the reply to a GongLueActivity article page request. A non-empty page is appended to the
 * activity's list, shown and counted, an empty page only shows a no-more toast, and a failure
 * shows the server message.
 */
package com.solranex.etrip.activity.discovery;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommunityArticleVO;

class ArticleListCallback extends JsonResultCallback {

    final GongLueActivity activity;

    ArticleListCallback(GongLueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        CommunityArticleVO vo = JSON.parseObject(response, CommunityArticleVO.class);
        if (vo.getArticles().isEmpty()) {
            ToastUtil.show(activity, R.string.common_have_not_more);
        } else {
            activity.articles.addAll(vo.getArticles());
            activity.articleAdapter.notifyDataSetChanged();
            // The page counter moves only when articles arrived, so an empty page is asked for
            // again next time.
            activity.currentPage++;
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(activity, msg);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setLoadingMore(false);
    }
}
