/*
 * Click handler for activity rows that opens the bound item's detail screen through the adapter's
 * openItemDetail, which picks the screen from the item's type.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.TopicOfContentListItem;

class ActivityItemClickListener implements View.OnClickListener {

  final DiscoveryMainAdapter adapter;
  final TopicOfContentListItem item;

  ActivityItemClickListener(DiscoveryMainAdapter adapter, TopicOfContentListItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    adapter.openItemDetail(item);
  }
}
