/*
 * Handles the insurance package request for InsurancePackageActivity. A non-empty response is
 * parsed into an InsurancePackageItem and shown, and the loading indicator is dismissed when the
 * request ends.
 */
package com.solranex.etrip.activity.xubao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.InsurancePackageItem;

class InsurancePackageCallback extends JsonResultCallback {
  final InsurancePackageActivity activity;

  InsurancePackageCallback(final InsurancePackageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    if (!TextUtils.isEmpty(response)) {
      InsurancePackageItem insurancePackageItem = JSON.parseObject(response,
          InsurancePackageItem.class);
      activity.showPackageInfo(insurancePackageItem);
    }
  }

  /**
   * Failures do nothing here beyond the loading indicator, which onAfter still dismisses.
   */
  @Override
  public void onFail(int errCode, String errMsg) {

  }

  @Override
  public void onAfter(int id) {
    ToastUtils.dismissLoading();
  }
}
