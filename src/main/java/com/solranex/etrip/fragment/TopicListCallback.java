/*
 * Applies the server's list of followed topics, reloaded on every resume, to DiscoveryFragment and
 * keeps the cached copy in AppPreferences up to date.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.UserTopicListItem;
import com.solranex.etrip.vo.UserTopicListVO;

import java.util.ArrayList;

class TopicListCallback extends JsonResultCallback {
    final DiscoveryFragment fragment;

    TopicListCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        UserTopicListVO topicListVO = JSON.parseObject(json, UserTopicListVO.class);
        ArrayList<UserTopicListItem> items = topicListVO.getUserTopicList();
        // Compared as JSON text with the cached string, so an unchanged list leaves the tabs alone
        // and the user stays on the current tab. Only a change refills topicItems in place,
        // rebuilds the tabs (which resets to page 0) and saves the new cache.
        if (!AppPreferences.getUserTopicList(fragment.getContext()).equals(JSON.toJSONString(items))) {
            fragment.topicItems.clear();
            fragment.topicItems.addAll(items);
            fragment.showTopics(fragment.topicItems);
            AppPreferences.saveUserTopicList(fragment.getContext(), items);
        }
    }

    @Override
    public void onFail(int code, String error) {
        ToastUtil.showShort(fragment.getContext(), error);
    }

    @Override
    public void onAfter(int code) {

    }
}
