/*
 * Forwards a tap on a topic list entry to DiscoveryMainAdapter.openItemDetail with its captured
 * item, sharing the navigation used by the card and row listeners.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.TopicOfContentListItem;

class TopicListItemClickListener implements View.OnClickListener {

    final DiscoveryMainAdapter adapter;
    final TopicOfContentListItem item;

    TopicListItemClickListener(DiscoveryMainAdapter adapter, TopicOfContentListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openItemDetail(item);
    }
}
