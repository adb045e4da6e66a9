/*
 * Handles the start point list response. It picks the item named "北京" if present, otherwise the
 * first item, then saves that choice to preferences and applies it to the fragment. A failure
 * shows the server message, and onAfter hides the progress dialog that loadStartPoints opened.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StartPointItem;
import com.solranex.etrip.vo.StartPointListVO;

import java.util.ArrayList;

class StartPointCallback extends JsonResultCallback {
  final SelfDrivingFragment owner;

  StartPointCallback(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String response) {
    StartPointListVO vo = JSON.parseObject(response, StartPointListVO.class);
    if (vo != null && vo.getStartPointList() != null) {
      ArrayList<StartPointItem> itemList = vo.getStartPointList();
      // An empty list changes nothing, so startPoint stays as it was.
      if (null != itemList && itemList.size() > 0) {
        // The loop has no break, so with duplicate names the last match wins; an existing
        // startPoint is replaced only on a match.
        for (StartPointItem item : itemList) {
          if (item.getSpName().equals("北京")) {
            owner.startPoint = item;
          }
        }
        // The first item is used only when no match was found and no start point was set before.
        if (owner.startPoint == null) {
          owner.startPoint = itemList.get(0);
        }
        AppPreferences.saveCurrentStartPoint(owner.getActivity(), owner.startPoint);
        owner.applyStartPoint();
      }
    }
  }

  @Override
  public void onFail(int code, String message) {
    ToastUtil.showShort(owner.getActivity(), message);
  }

  @Override
  public void onAfter(int requestType) {
    ToastUtils.hideProgress();
  }
}
