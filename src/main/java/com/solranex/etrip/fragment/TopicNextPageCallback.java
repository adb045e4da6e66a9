/*
 * Handles a later-page topic response from TopicListFragment2.loadMore. Items are appended and
 * page advanced only when the page is non-empty, and onAfter stops the load-more spinner.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TopicOfContentListItem;
import com.solranex.etrip.vo.TopicOfContentListVO;

import java.util.ArrayList;

class TopicNextPageCallback extends JsonResultCallback {
    final TopicListFragment2 fragment;

    TopicNextPageCallback(TopicListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TopicOfContentListVO topicOfContentListVO = JSON.parseObject(result, TopicOfContentListVO.class);
        ArrayList<TopicOfContentListItem> topics = topicOfContentListVO.getContentList();
        // An empty page shows the no-more toast and leaves page unchanged, so nothing is skipped
        // if more content appears later.
        if (topics.isEmpty()) {
            ToastUtil.showShort(fragment.getContext(), R.string.common_have_not_more);
        } else {
            // Appending in place keeps the adapter's reference to the list valid.
            fragment.topics.addAll(topics);
            fragment.adapter.notifyDataSetChanged();
            fragment.page += 1;
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(fragment.getContext(), msg);
    }

    @Override
    public void onAfter(int id) {
        fragment.refreshLayout.setLoadingMore(false);
    }
}
