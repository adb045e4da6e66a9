/*
 * Handles the server reply to a WeChat Pay order request. An already-paid order opens the policy
 * state screen, and an empty sign shows an expired-activity toast. Otherwise, the static
 * paySuccess flag is set and the parsed WechatPayVO is sent through the activity. A null parse
 * result is skipped, and loading is dismissed afterwards.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.http.DecipherResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.WechatPayVO;

class WechatPayCallback extends DecipherResultCallback {

  final InsuranceToPayActivity activity;

  WechatPayCallback(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    JSONObject jsonObject = JSON.parseObject(response);
    if (jsonObject != null) {
      // Only the presence of the isPaied key is tested, not its value.
      boolean isPayed = jsonObject.containsKey("isPaied");
      WechatPayVO wechatPayVO = JSON.parseObject(response, WechatPayVO.class);
      if (!isPayed) {
        if (wechatPayVO.getSign().equals("")) {
          Toast.makeText(activity, "无法支付，该活动已过期", Toast.LENGTH_SHORT).show();
        } else {
          InsuranceToPayActivity.paySuccess = true;
          activity.sendWechatPay(wechatPayVO);
        }
      } else {
        Intent intent = new Intent(activity, PolicyStateActivity.class);
        intent.putExtra("policystate", "2");
        intent.putExtra("insuranceCode", activity.insuranceCode);
        activity.startActivity(intent);
      }
    }
  }

  @Override
  public void onAfter(int id) {
    ToastUtils.dismissLoading();
  }
}
