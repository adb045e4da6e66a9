/*
 * Opens the topic detail screen for the grid cell at a bound position, passing its topic code,
 * with request code 100.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.TopicDetailActivity;

class HobbyDetailClickListener implements View.OnClickListener {
    final HobbyFragment.HobbyAdapter adapter;
    final int position;

    HobbyDetailClickListener(HobbyFragment.HobbyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.getContext(), TopicDetailActivity.class);
        // Reads topicItems when clicked, so position indexes whatever list the fragment holds at
        // that moment.
        intent.putExtra("topic_code", adapter.fragment.topicItems.get(position).getTopicCode());
        adapter.fragment.startActivityForResult(intent, 100);
    }
}
