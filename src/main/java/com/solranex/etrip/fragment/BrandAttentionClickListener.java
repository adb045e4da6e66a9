/*
 * Click handler for a brand row's follow label that hands the row's topic and label view to
 * BrandFragment.toggleAttention.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class BrandAttentionClickListener implements View.OnClickListener {
    final int position;
    final BrandFragment.BrandAdapter adapter;
    final BrandFragment.BrandAdapter.BrandViewHolder holder;

    BrandAttentionClickListener(BrandFragment.BrandAdapter adapter, int position, BrandFragment.BrandAdapter.BrandViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both branches make the same call; toggleAttention reads the flag itself to choose follow
        // or unfollow. The position is fixed at bind time, and each rebind installs a new
        // listener.
        if (adapter.fragment.topicList.get(position).getIsAttention().equals("1")) {
            adapter.fragment.toggleAttention(adapter.fragment.topicList.get(position),holder.attentionText);
        } else {
            adapter.fragment.toggleAttention(adapter.fragment.topicList.get(position),holder.attentionText);
        }
    }
}
