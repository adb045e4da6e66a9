/*
 * Click handler for a hobby cell's follow label that hands the cell's topic and label view to
 * HobbyFragment2.toggleAttention.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class HobbyAttentionClickListener implements View.OnClickListener {
    final int position;
    final HobbyFragment2.HobbyAdapter adapter;
    final HobbyFragment2.HobbyAdapter.HobbyViewHolder holder;

    HobbyAttentionClickListener(HobbyFragment2.HobbyAdapter adapter, int position, HobbyFragment2.HobbyAdapter.HobbyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both branches make the same call; toggleAttention reads the flag itself to pick the
        // action. The position is fixed when the cell is bound, and every rebind installs a new
        // listener.
        if (adapter.fragment.topicList.get(position).getIsAttention().equals("1")) {
            adapter.fragment.toggleAttention(adapter.fragment.topicList.get(position),holder.attentionText);
        } else {
            adapter.fragment.toggleAttention(adapter.fragment.topicList.get(position),holder.attentionText);
        }
    }
}
