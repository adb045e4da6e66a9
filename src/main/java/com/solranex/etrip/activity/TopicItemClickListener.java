/*
 * Unfollows the topic at this row. It builds a fresh TopicItemVO carrying only the topic code and
 * isAttention "1", the value TopicAttentionCallback treats as followed, and passes null as the
 * label to update.
 */
package com.solranex.etrip.activity;

import android.view.View;

import com.solranex.etrip.vo.TopicItemVO;

class TopicItemClickListener implements View.OnClickListener {

    final EditHomePageItemActivity.TopicAdapter owner;
    final int position;

    TopicItemClickListener(EditHomePageItemActivity.TopicAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TopicItemVO tv = new TopicItemVO();
        // The row position is one past the topics index, so position 3 reads topics.get(2) and
        // position 0 must never reach this listener.
        tv.setTopicCode(owner.activity.topics.get(position - 1).getTopicCode());
        tv.setIsAttention("1");
        owner.activity.toggleAttention(tv, null);
    }
}
