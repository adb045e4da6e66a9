/*
 * Fills the topic header from the server. It parses TopicDetailVO into the activity's topicDetail,
 * loads the background image with Glide, sets the name and description, shows the follow text with
 * its current state and then calls setupViewPager. The ask, publish and follow listeners read
 * topicDetail, so they depend on this load having succeeded. onAfter hides the loading indicator.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicDetailVO;

class TopicDetailLoadCallback extends JsonResultCallback {

    final TopicDetailActivity activity;

    TopicDetailLoadCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.topicDetail = com.alibaba.fastjson.JSON.parseObject(json, TopicDetailVO.class);
        com.bumptech.glide.Glide.
                with(activity).
                load(activity.topicDetail.getBgUrl()).
                into(activity.backgroundImage);
        activity.nameText.setText(activity.topicDetail.getTopicName());
        activity.descriptionText.setText(activity.topicDetail.getDes());
        // The follow text becomes visible only once details arrive, so no follow state is shown
        // before it is known.
        activity.attentionText.setVisibility(View.VISIBLE);
        if (activity.topicDetail.getIsAttention() == 1) {
            activity.attentionText.setText(R.string.topic_detail_attentioned);
        } else {
            activity.attentionText.setText(R.string.topic_detail_attention);
        }
        activity.setupViewPager();
    }

    @Override
    public void onFail(int stateCode, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int stateCode) {
        ToastUtils.hideLoading();
    }
}
