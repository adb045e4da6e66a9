/*
 * Handles the server reply to an Alipay order request for the pay screen. An already-paid order
 * jumps to the policy state screen, an empty sign shows an expired-activity toast, and any other
 * sign is handed to the activity to start the Alipay task. The loading indicator is dismissed
 * after every request.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.http.DecipherResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.AliPayVO;

class AliPayCallback extends DecipherResultCallback {
  final InsuranceToPayActivity activity;

  AliPayCallback(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    JSONObject jsonObject = JSON.parseObject(response);
    // Only the presence of the isPaied key is tested; its value is never read.
    boolean isPayed = jsonObject.containsKey("isPaied");
    AliPayVO aliPayVO = JSON.parseObject(response, AliPayVO.class);
    if (isPayed) {
      Intent intent = new Intent(activity, PolicyStateActivity.class);
      intent.putExtra("policystate", "2");
      intent.putExtra("insuranceCode", activity.insuranceCode);
      activity.startActivity(intent);
    } else if (aliPayVO.getAlipaySign().equals("")) {
      Toast.makeText(activity, "无法支付，该活动已过期", Toast.LENGTH_SHORT).show();
    } else {
      activity.startAliPayTask(aliPayVO.getAlipaySign());
    }
  }

  @Override
  public void onAfter(int id) {
    ToastUtils.dismissLoading();
  }
}
