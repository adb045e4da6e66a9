/*
 * Receives the result of a follow or unfollow request sent by HobbyFragment.toggleAttention. On
 * success it flips the topic's local follow flag, updates its label and tells the hosting
 * EditHomePageItemActivity to add or remove the topic.
 */
package com.solranex.etrip.fragment;

import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.EditHomePageItemActivity;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicItemVO;

class AttentionCallback extends JsonResultCallback {
    final HobbyFragment fragment;
    final TopicItemVO topic;
    final TextView attentionView;

    AttentionCallback(HobbyFragment fragment, TopicItemVO topic, TextView attentionView) {
        this.fragment = fragment;
        this.topic = topic;
        this.attentionView = attentionView;
    }

    @Override
    public void onSuccess(String json) {
        // The flag still holds the state from before the request, so "1" means an unfollow just
        // succeeded and is switched to "0".
        if (topic.getIsAttention().equals("1")) {
            attentionView.setText(R.string.topic_detail_attention);
            topic.setIsAttention("0");
            ((EditHomePageItemActivity) fragment.getActivity()).removeTopic(topic.getTopicCode());
        } else {
            attentionView.setText(R.string.topic_detail_attentioned);
            topic.setIsAttention("1");//改变关注按钮显示状态  1：已经关注   0：没有关注
            ((EditHomePageItemActivity) fragment.getActivity()).addTopic(topic);
        }
    }

    @Override
    public void onFail(int code, String error) {
        ToastUtil.showShort(fragment.getContext(), error);
    }

    @Override
    public void onAfter(int code) {
        // Cancels the current ToastUtils toast.
        ToastUtils.cancel();
    }
}
