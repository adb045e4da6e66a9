/*
 * Refreshes the activity's topic list from the server. The response's userTopicList is serialized
 * to JSON and compared with the text saved in AppPreferences. Only when they differ is it saved,
 * assigned to activity.topics and redrawn. Failures show the error.
 */
package com.solranex.etrip.activity;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.UserTopicListItem;
import com.solranex.etrip.vo.UserTopicListVO;

import java.util.ArrayList;

class TopicListCallback extends JsonResultCallback {

    final EditHomePageItemActivity activity;

    TopicListCallback(EditHomePageItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ArrayList<UserTopicListItem> list = JSON.parseObject(response, UserTopicListVO.class).getUserTopicList();
        String old = AppPreferences.getUserTopicList(activity);
        // If the server returns the same list as the saved copy, nothing is saved, assigned or
        // redrawn.
        if (!old.equals(JSON.toJSONString(list))) {
            AppPreferences.saveUserTopicList(activity, list);
            activity.topics = (list);
            activity.topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int code, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
    }
}
