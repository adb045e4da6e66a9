/*
 * Loads the policy state for PolicyStateActivity. The response is parsed into PolicyVo and shown
 * through showPolicy, a failure shows the server message as a short toast, and the loading
 * indicator is dismissed when the request ends.
 */
package com.solranex.etrip.activity.xubao;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.PolicyVo;

class PolicyStateCallback extends JsonResultCallback {
  final PolicyStateActivity activity;

  PolicyStateCallback(final PolicyStateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    PolicyVo policyVo = JSON.parseObject(response, PolicyVo.class);
    activity.showPolicy(policyVo);
  }

  @Override
  public void onFail(int errCode, String errMsg) {
    ToastUtil.showShort(activity, errMsg);
  }

  @Override
  public void onAfter(int id) {
    ToastUtils.dismissLoading();
  }
}
