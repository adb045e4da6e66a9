/*
 * Opens TopicDetailActivity for the tapped hobby cell, passing the topic's code under
 * "topic_code".
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.TopicDetailActivity;
import com.solranex.etrip.vo.TopicItemVO;

class HobbyItemClickListener2 implements View.OnClickListener {
    final int position;
    final HobbyFragment2.HobbyAdapter adapter;

    HobbyItemClickListener2(HobbyFragment2.HobbyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.getContext(), TopicDetailActivity.class);
        TopicItemVO itemVO = adapter.fragment.topicList.get(position);
        intent.putExtra("topic_code", itemVO.getTopicCode());
        // Request code 100 on the fragment routes the result back to this fragment's
        // onActivityResult.
        adapter.fragment.startActivityForResult(intent,100);
    }
}
