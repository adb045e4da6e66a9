/*
 * Appends the next page of topic contents for TopicListFragment. An empty content list only shows
 * a no-more toast and leaves currentPage unchanged. Otherwise the items are added after the
 * existing ones and the adapter is notified. onAfter stops the load-more spinner.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TopicOfContentListVO;

class TopicListLoadMoreCallback extends JsonResultCallback {
    final TopicListFragment fragment;

    TopicListLoadMoreCallback(TopicListFragment owner) {
        fragment = owner;
    }

    @Override
    public void onSuccess(String response) {
        TopicOfContentListVO vo = JSON.parseObject(response, TopicOfContentListVO.class);
        if (vo.getContentList().isEmpty()) {
            ToastUtil.showShort(fragment.getContext(), R.string.common_have_not_more);
        } else {
            fragment.topicList.addAll(vo.getContentList());
            fragment.adapter.notifyDataSetChanged();
            // Advancing only here keeps currentPage equal to the last page actually appended.
            fragment.currentPage = fragment.currentPage + 1;
        }
    }

    @Override
    public void onFail(int errCode, String tip) {
        ToastUtil.showShort(fragment.getContext(), tip);
    }

    @Override
    public void onAfter(int id) {
        fragment.refreshLayout.setLoadingMore(false);
    }
}
