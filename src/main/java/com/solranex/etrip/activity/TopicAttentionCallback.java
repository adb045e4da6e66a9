/*
 * Completes a follow or unfollow request for one topic. On success, the topic's isAttention flag
 * is flipped, the optional label is updated and the activity's list gains or loses the topic. On
 * failure, the server error is shown, and the loading indicator is dismissed afterwards in either
 * case.
 */
package com.solranex.etrip.activity;

import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicItemVO;

class TopicAttentionCallback extends JsonResultCallback {

    final EditHomePageItemActivity activity;
    final TextView attentionView;
    final TopicItemVO topic;

    TopicAttentionCallback(EditHomePageItemActivity activity, TopicItemVO topic, TextView textView) {
        this.activity = activity;
        this.topic = topic;
        this.attentionView = textView;
    }

    @Override
    public void onSuccess(String response) {
        // The branch reads the state from before the request, so "1" means the topic was followed
        // and is now unfollowed. Any value other than "1" is treated as not followed, and the
        // topic becomes followed.
        if (topic.getIsAttention().equals("1")) {
            // already attentioned, cancel attention topic here
            if (attentionView != null) {
                // attentionView can be null, and TopicItemClickListener passes null. In that case
                // only the topic data and the activity's list change.
                attentionView.setText(R.string.topic_detail_attention);
            }
            topic.setIsAttention("0");
            activity.removeTopic(topic.getTopicCode());
        } else {
            // attention topic here
            if (attentionView != null) {
                attentionView.setText(R.string.topic_detail_attentioned);
            }
            topic.setIsAttention("1");
            activity.addTopic(topic);
        }
    }

    @Override
    public void onFail(int code, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
