/*
 * Opens TopicDetailActivity for the tapped brand row, passing the topic's code under "topic_code".
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.TopicDetailActivity;
import com.solranex.etrip.vo.TopicItemVO;

class BrandItemClickListener implements View.OnClickListener {
    final int position;
    final BrandFragment.BrandAdapter adapter;

    BrandItemClickListener(BrandFragment.BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.getContext(), TopicDetailActivity.class);
        TopicItemVO itemVO = adapter.fragment.topicList.get(position);
        intent.putExtra("topic_code", itemVO.getTopicCode());
        // Started from the fragment with request code 100, so the result comes back through this
        // fragment's onActivityResult.
        adapter.fragment.startActivityForResult(intent,100);
    }
}
