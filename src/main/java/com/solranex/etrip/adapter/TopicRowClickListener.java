/*
 * Forwards a tap on a topic row to DiscoveryMainAdapter.openItemDetail with its captured item,
 * keeping this navigation inside that one adapter method.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.TopicOfContentListItem;

class TopicRowClickListener implements View.OnClickListener {

    final DiscoveryMainAdapter adapter;
    final TopicOfContentListItem item;

    TopicRowClickListener(DiscoveryMainAdapter adapter, TopicOfContentListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openItemDetail(item);
    }
}
