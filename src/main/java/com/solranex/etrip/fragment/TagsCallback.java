/*
 * Stores the home tags response on the fragment and redraws the three theme cards. onFail toasts
 * the server message, and onAfter ends both the pull-to-refresh spinner and the progress dialog
 * that loadTags opened.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TagsVO;

class TagsCallback extends JsonResultCallback {

  final SelfDrivingFragment owner;

  TagsCallback(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String response) {
    TagsVO vo = JSON.parseObject(response, TagsVO.class);
    // A null list is allowed: fillThemeViews then blanks all three cards.
    owner.tags = vo.getTagsList();
    owner.fillThemeViews();
  }

  @Override
  public void onFail(int code, String message) {
    ToastUtil.showShort(owner.getActivity(), message);
  }

  @Override
  public void onAfter(int requestType) {
    owner.refreshLayout.setRefreshing(false);
    ToastUtils.hideProgress();
  }
}
