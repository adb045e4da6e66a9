/*
 * Click handler for gonglue rows; it holds the adapter and item given at bind time and opens that
 * item's detail screen through openItemDetail.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.TopicOfContentListItem;

class GonglueItemClickListener implements View.OnClickListener {

  final DiscoveryMainAdapter adapter;
  final TopicOfContentListItem item;

  GonglueItemClickListener(DiscoveryMainAdapter adapter, TopicOfContentListItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    adapter.openItemDetail(item);
  }
}
