/*
 * Opens the destination list for one theme card, preselecting that card's tag and passing the
 * current start point code, after logging a statistics event.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.selfdriving.DestinationActivity;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.vo.TagsItem;

class TagClickListener implements View.OnClickListener {
  final SelfDrivingFragment owner;
  final int index;
  final TagsItem tag;

  TagClickListener(SelfDrivingFragment owner, int index, TagsItem tag) {
    this.owner = owner;
    this.index = index;
    this.tag = tag;
  }

  @Override
  public void onClick(View v) {
    // Cards 0 to 2 log zijia3 to zijia5.
    StatisticsUtils.trackEvent(owner.getActivity(), "zijia" + (index + 3));
    Intent i = new Intent(owner.getActivity(), DestinationActivity.class);
    i.putExtra("default_tag", tag.getCode());
    // Cards get this listener only after a tags response, and loadTags needs startPoint to send
    // that request, so startPoint is set here.
    i.putExtra("sp_code", owner.startPoint.getSpCode());
    owner.startActivity(i);
  }
}
