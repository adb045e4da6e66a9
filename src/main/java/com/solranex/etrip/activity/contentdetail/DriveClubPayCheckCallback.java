/*
 * Decides how to continue after a payment check for a club event. The reply is parsed into
 * CheckPayVo. A null isPayEnabled, or any value other than "0", ends with the ended toast. A user
 * who has not paid goes straight to money or points payment depending on the price. A user who has
 * paid before is first asked in a dialog whether to buy again.
 */
package com.solranex.etrip.activity.contentdetail;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CheckPayVo;

class DriveClubPayCheckCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;

    DriveClubPayCheckCallback(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //解析jsonobject的字符串
        CheckPayVo checkPayInfo = JSON.parseObject(json, CheckPayVo.class);
        String times = checkPayInfo.getIsPaied();
        if (checkPayInfo.getIsPayEnabled() == null) {
            ToastUtil.showShort(activity, "活动已经结束了哦亲~");
            return;
        }
        // Only "0" counts as payment being open; for example, "1" shows the ended toast and
        // returns.
        if (!checkPayInfo.getIsPayEnabled().equals("0")) {
            ToastUtil.showShort(activity, "活动已经结束了哦亲~");
            return;
        }
        // Any value of isPaied other than "0" leads to the repeat-purchase dialog instead of going
        // straight to payment.
        if (times.equals("0")) {//没有支付过
            if (checkPayInfo.getPrice() > 0) {//需要支付
                activity.goToPayMoney(checkPayInfo);
            } else {//不需要支付
                activity.goToPayJifen(checkPayInfo);
            }
        } else {//支付过
            try {
                // The confirm button is wired to DriveClubPayConfirmListener, which repeats the
                // price test, and cancel just closes the dialog. Any exception thrown while
                // building or showing the dialog is caught and ignored.
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("您已经购买了" + checkPayInfo.getTimes() + "次，是否还要继续购买？")
                        .setPositiveButton("确定购买", new DriveClubPayConfirmListener(this, checkPayInfo))
                        .setNegativeButton("取消", null)
                        .show();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onFail(int id, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
    }
}
