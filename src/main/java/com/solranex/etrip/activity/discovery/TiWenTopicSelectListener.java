/*
 * When a topic is checked, copies the code and name of the topic at that index in activity.topics
 * into topicCode and topicName. The index must lie within topics.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.custom.FlexRadioGroup;

class TiWenTopicSelectListener implements FlexRadioGroup.OnCheckedItemListener {

    final TiWenActivity activity;

    TiWenTopicSelectListener(TiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(@android.support.annotation.IdRes int index) {
        activity.topicCode = activity.topics.get(index).getTopicCode();
        activity.topicName = activity.topics.get(index).getTopicName();
    }
}
