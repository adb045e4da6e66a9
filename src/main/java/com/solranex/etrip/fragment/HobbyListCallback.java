package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TopicListVO;

class HobbyListCallback extends JsonResultCallback {
    final HobbyFragment fragment;

    HobbyListCallback(HobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        TopicListVO topicListVO = JSON.parseObject(json, TopicListVO.class);
        // Replaces the list object instead of filling the old one. The adapter reads this field on
        // each bind, so it sees the new list.
        fragment.topicItems = topicListVO.getTopicList();

        fragment.hobbyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String error) {
        ToastUtil.showShort(fragment.getContext(), error);
    }

    @Override
    public void onAfter(int code) {

    }
}
