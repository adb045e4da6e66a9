/*
 * Click handler for three-image rows that opens the bound item's detail screen through the
 * adapter's openItemDetail, which chooses the screen by item type.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.TopicOfContentListItem;

class ThreeImageItemClickListener implements View.OnClickListener {

  final DiscoveryMainAdapter adapter;
  final TopicOfContentListItem item;

  ThreeImageItemClickListener(DiscoveryMainAdapter adapter, TopicOfContentListItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    adapter.openItemDetail(item);
  }
}
