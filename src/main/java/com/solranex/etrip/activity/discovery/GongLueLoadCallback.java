/*
 * Replaces the article list with the server's first page, parsed as CommunityArticleVO, redraws it
 * and resets the page counter, and onAfter ends the refresh indicator. A failed request leaves the
 * shown articles unchanged and displays the server's message.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommunityArticleVO;

class GongLueLoadCallback extends JsonResultCallback {

    final GongLueActivity activity;

    GongLueLoadCallback(GongLueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        CommunityArticleVO vo = com.alibaba.fastjson.JSON.parseObject(json, CommunityArticleVO.class);
        // Clearing first makes a reload replace the list rather than append to it, so repeated
        // refreshes show no duplicates.
        activity.articles.clear();
        activity.articles.addAll(vo.getArticles());
        activity.articleAdapter.notifyDataSetChanged();
        // currentPage returns to 1 so later page loads continue from the first page.
        activity.currentPage = 1;
    }

    @Override
    public void onFail(int stateCode, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int stateCode) {
        activity.refreshLayout.setRefreshing(false);
    }
}
