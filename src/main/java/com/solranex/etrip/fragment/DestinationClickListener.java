/*
 * Opens the detail screen for one of the three destination cards filled by
 * SelfDrivingFragment.fillDestinations, after logging a statistics event named from the card's
 * position.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.vo.DestinationListItem;

class DestinationClickListener implements View.OnClickListener {
  final SelfDrivingFragment owner;
  final int index;
  final DestinationListItem item;

  DestinationClickListener(SelfDrivingFragment owner, int index, DestinationListItem item) {
    this.owner = owner;
    this.index = index;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    // Cards 0 to 2 log zijia6 to zijia8; for example, index 1 gives "zijia7".
    StatisticsUtils.trackEvent(owner.getActivity(), "zijia" + (index + 6));
    Intent i = new Intent(owner.getActivity(), DestinationDetailActivity.class);
    // The detail screen gets the destination code under "code" and its name under "content".
    i.putExtra("code", item.getDtCode());
    i.putExtra("content", item.getDtName());
    owner.startActivity(i);
  }
}
