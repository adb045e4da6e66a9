/*
 * Handles the insurance details request for InsuranceSureActivity. A non-empty response is parsed
 * into InsuranceTwoVo and bound to the screen. A server failure or a transport error swaps the pay
 * scroll view for the empty layout. Loading is dismissed when the request ends.
 */
package com.solranex.etrip.activity.xubao;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.InsuranceTwoVo;

import okhttp3.Call;

class InsuranceSureCallback extends JsonResultCallback {

  final InsuranceSureActivity activity;

  InsuranceSureCallback(final InsuranceSureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    if (!TextUtils.isEmpty(response)) {
      InsuranceTwoVo insuranceTwoVo = JSON.parseObject(response, InsuranceTwoVo.class);
      activity.bindInsurance(insuranceTwoVo);
    }
  }

  @Override
  public void onFail(int errCode, String errMsg) {
    activity.emptyLayout.setVisibility(View.VISIBLE);
    activity.payScrollView.setVisibility(View.GONE);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    // The base error handling runs first, then the same empty-state swap as onFail.
    super.onError(call, e, id);
    activity.emptyLayout.setVisibility(View.VISIBLE);
    activity.payScrollView.setVisibility(View.GONE);
  }

  @Override
  public void onAfter(int id) {
    ToastUtils.dismissLoading();
  }
}
