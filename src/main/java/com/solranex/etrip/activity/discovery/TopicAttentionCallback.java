/*
 * Applies a successful follow or unfollow of a topic. It flips isAttention between 1 and 0,
 * updates the button text, and sets result code 1 with the topic's code, name and new follow state
 * for the caller. Failures only show the server's message. onAfter hides the loading indicator.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class TopicAttentionCallback extends JsonResultCallback {

    final TopicDetailActivity activity;

    TopicAttentionCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // A value of 1 becomes 0 with the topic_detail_attention text; any other value, including
        // 0, becomes 1 with the attentioned text.
        if (activity.topicDetail.getIsAttention() == 1) {
            activity.attentionText.setText(R.string.topic_detail_attention);
            activity.topicDetail.setIsAttention(0);
        } else {
            activity.attentionText.setText(R.string.topic_detail_attentioned);
            activity.topicDetail.setIsAttention(1);
        }

        if (activity.topicDetail != null) {
            Intent intent = new Intent();
            intent.putExtra("topicCode", activity.topicDetail.getTopicCode());
            intent.putExtra("topicName", activity.topicDetail.getTopicName());
            // isAdd is computed after the flip, so it reports the new follow state.
            intent.putExtra("isAdd", activity.topicDetail.getIsAttention() == 1);
            activity.setResult(1, intent);
        }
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
