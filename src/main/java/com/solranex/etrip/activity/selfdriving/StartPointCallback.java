/*
 * Replaces ChooseCityActivity's city list with the start points in the response and asks it to
 * show them. A failure shows a toast, and onAfter dismisses the loading indicator.
 */
package com.solranex.etrip.activity.selfdriving;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StartPointListVO;

class StartPointCallback extends JsonResultCallback {
     final ChooseCityActivity activity;

     StartPointCallback(ChooseCityActivity activity) {
          this.activity = activity;
     }

     @Override
     public void onSuccess(String result) {
          StartPointListVO startPointListVO = JSON.parseObject(
                  result, StartPointListVO.class);
          // A body that parses to null, or one with no list, leaves the current cities untouched.
          if (startPointListVO == null
                  || startPointListVO.getStartPointList() == null) {
               return;
          }
          // Clearing first means each successful response replaces the list rather than appending
          // to it.
          activity.cityItems.clear();
          activity.cityItems.addAll(startPointListVO.getStartPointList());
          activity.showCities();
     }

     @Override
     public void onFail(int errorCode, String errorDesc) {
          ToastUtil.showShort(activity, errorDesc);
     }

     @Override
     public void onAfter(int code) {
          ToastUtils.dismiss();
     }
}
