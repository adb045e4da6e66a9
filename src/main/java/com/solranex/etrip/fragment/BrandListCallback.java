/*
 * Handles the brand topic-list response: it parses the JSON into a TopicListVO, installs its list
 * in the fragment and redraws, or toasts the server message on failure.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TopicListVO;

class BrandListCallback extends JsonResultCallback {
    final BrandFragment fragment;

    BrandListCallback(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        TopicListVO topicListVO = JSON.parseObject(data, TopicListVO.class);
        // Replaces the reference instead of copying items; the adapter reads fragment.topicList on
        // each call, so the refresh below shows the new list.
        fragment.topicList = topicListVO.getTopicList();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(fragment.getContext(), msg);
    }

    @Override
    public void onAfter(int code) {
    }
}
