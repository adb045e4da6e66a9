/*
 * Click handler handed to the three-image grid adapter; on a click it opens the row's item through
 * the adapter's openItemDetail, as a tap on the row does.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.TopicOfContentListItem;

class ImageGridClickListener implements View.OnClickListener {

  final DiscoveryMainAdapter adapter;
  final TopicOfContentListItem item;

  ImageGridClickListener(DiscoveryMainAdapter adapter, TopicOfContentListItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    adapter.openItemDetail(item);
  }
}
