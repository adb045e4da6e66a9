/*
 * Completes a follow or unfollow request started by HobbyFragment2.toggleAttention for one hobby
 * topic. On success it flips the topic's flag, relabels the tapped view and tells the hosting
 * EditHomePageItemActivity to add or remove the topic. On failure it toasts the server message,
 * and afterwards it hides the shared toast.
 */
package com.solranex.etrip.fragment;

import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.EditHomePageItemActivity;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicItemVO;

class HobbyAttentionCallback extends JsonResultCallback {
    final HobbyFragment2 fragment;
    final TopicItemVO topic;
    final TextView attentionView;

    HobbyAttentionCallback(HobbyFragment2 fragment, TopicItemVO topic, TextView attentionView) {
        this.fragment = fragment;
        this.topic = topic;
        this.attentionView = attentionView;
    }

    @Override
    public void onSuccess(String data) {
        // The flag still holds its pre-request value, because toggleAttention leaves it untouched;
        // "1" here means the request just sent was an unfollow (actionType 2).
        if (topic.getIsAttention().equals("1")) {
            attentionView.setText(R.string.topic_detail_attention);
            topic.setIsAttention("0");
            ((EditHomePageItemActivity) fragment.getActivity()).removeTopic(topic.getTopicCode());
        } else {
            attentionView.setText(R.string.topic_detail_attentioned);
            topic.setIsAttention("1");
            ((EditHomePageItemActivity) fragment.getActivity()).addTopic(topic);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(fragment.getContext(), msg);
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.hide();
    }
}
