/*
 * Replaces the list in TopicListFragment with page one of the response and resets currentPage. It
 * shows the empty layout when no items came back and the list otherwise. onAfter stops the refresh
 * spinner and scrolls to the top.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TopicOfContentListVO;

class TopicListRefreshCallback extends JsonResultCallback {
    final TopicListFragment fragment;

    TopicListRefreshCallback(TopicListFragment owner) {
        fragment = owner;
    }

    @Override
    public void onSuccess(String response) {
        TopicOfContentListVO vo = JSON.parseObject(response, TopicOfContentListVO.class);
        fragment.topicList.clear();
        fragment.topicList.addAll(vo.getContentList());
        fragment.adapter.notifyDataSetChanged();
        // The next loadNextPage therefore asks for page 2.
        fragment.currentPage = 1;
        if (fragment.topicList.isEmpty()) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.refreshLayout.setVisibility(View.GONE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int errCode, String tip) {
        ToastUtil.showShort(fragment.getContext(), tip);
    }

    @Override
    public void onAfter(int id) {
        fragment.refreshLayout.setRefreshing(false);
        // The list returns to its first item after every refresh attempt.
        fragment.recyclerView.scrollToPosition(0);
    }
}
