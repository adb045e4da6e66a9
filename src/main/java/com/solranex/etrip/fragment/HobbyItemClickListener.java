/*
 * Follow-label click handler for one grid cell: hands the topic at the bound position and the
 * cell's label to HobbyFragment.toggleAttention.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class HobbyItemClickListener implements View.OnClickListener {
    final HobbyFragment.HobbyAdapter adapter;
    final int position;
    final HobbyFragment.HobbyAdapter.HobbyViewHolder holder;

    HobbyItemClickListener(HobbyFragment.HobbyAdapter adapter, int position, HobbyFragment.HobbyAdapter.HobbyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both states lead to the same call, since toggleAttention reads the flag itself to choose
        // follow or unfollow.
        if (adapter.fragment.topicItems.get(position).getIsAttention().equals("1")) {
            adapter.fragment.toggleAttention(adapter.fragment.topicItems.get(position), holder.followedText);
        } else {
            adapter.fragment.toggleAttention(adapter.fragment.topicItems.get(position), holder.followedText);
        }
    }
}
