/*
 * Handles the pay-check response for an activity sign-up by parsing the body into CheckPayVo and
 * then refusing, going straight to payment, or asking before a repeat purchase. goToPayMoney is
 * chosen when the price is above zero and goToPayJifen otherwise. The repeat-purchase dialog hands
 * that same choice to PayConfirmListener. Failures show the server message as a toast.
 */
package com.solranex.etrip.activity.discovery;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CheckPayVo;

class HuoDongPayCheckCallback extends JsonResultCallback {
    final HuoDongActivity activity;

    HuoDongPayCheckCallback(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        CheckPayVo payInfo = JSON.parseObject(body, CheckPayVo.class);
        String isPaied = payInfo.getIsPaied();
        // Payment goes ahead only when the enabled flag is exactly "0"; a null or any other value
        // shows the ended-activity toast.
        if(payInfo.getIsPayEnabled()==null){
            ToastUtil.showShort(activity, "活动已经结束了哦亲~");
        }else if(!payInfo.getIsPayEnabled().equals("0")){
            ToastUtil.showShort(activity, "活动已经结束了哦亲~");
        }else if (isPaied.equals("0")) {//0.表示未支付
            // Example: price 0 goes to goToPayJifen, price 1 goes to goToPayMoney.
            if (payInfo.getPrice() > 0) {
                activity.goToPayMoney(payInfo);
            } else {
                activity.goToPayJifen(payInfo);
            }
        } else {
            try {
                // Already paid: the dialog shows the count from getTimes, and only the confirm
                // button continues, while cancel just closes it.
                new android.support.v7.app.AlertDialog.Builder(activity).setTitle("提示").setMessage("您已经购买了" + payInfo.getTimes() + "次，是否还要继续购买？")
                        .setPositiveButton("确定购买", new PayConfirmListener(this, payInfo))
                        .setNegativeButton("取消", null).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFail(int code, String msg){
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code){

    }
}
