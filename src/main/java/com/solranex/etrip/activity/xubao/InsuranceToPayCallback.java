/*
 * Handles the order request for InsuranceToPayActivity. A non-empty response is parsed into
 * InsuranceOneVo and shown through showOrder. A server failure or a transport error hides the
 * scroll view and shows the empty layout. Loading is dismissed when the request ends.
 */
package com.solranex.etrip.activity.xubao;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.InsuranceOneVo;

import okhttp3.Call;

class InsuranceToPayCallback extends JsonResultCallback {
  final InsuranceToPayActivity activity;

  InsuranceToPayCallback(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    if (!TextUtils.isEmpty(response)) {
      InsuranceOneVo insuranceOneVo = JSON.parseObject(response,
          InsuranceOneVo.class);
      activity.showOrder(insuranceOneVo);
    }
  }

  @Override
  public void onFail(int errCode, String errMsg) {
    activity.emptyLayout.setVisibility(View.VISIBLE);
    activity.scrollView.setVisibility(View.GONE);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    // The base error handling is kept, then the same empty-state swap as onFail is applied.
    super.onError(call, e, id);
    activity.emptyLayout.setVisibility(View.VISIBLE);
    activity.scrollView.setVisibility(View.GONE);
  }

  @Override
  public void onAfter(int id) {
    ToastUtils.dismissLoading();
  }
}
