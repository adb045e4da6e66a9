/*
 * Routes the user after a payment check for OfficeTravelNotesDetailActivity. The parsed CheckPayVo
 * must have payment enabled. If nothing was bought yet, it goes straight to openPayMoney for a
 * price above zero, or openPayJifen otherwise. If something was already bought, a dialog shows the
 * purchase count and hands the same routing to OfficeTravelNotesPayConfirmListener.
 */
package com.solranex.etrip.activity.contentdetail;

import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CheckPayVo;

class OfficeTravelNotesPayCheckCallback extends JsonResultCallback {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesPayCheckCallback(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        final CheckPayVo payInfo = JSON.parseObject(result, CheckPayVo.class);
        String isPaied = payInfo.getIsPaied();
        // Only an isPayEnabled of exactly "0" lets payment go on. Null or any other value shows
        // the same fixed toast and stops.
        if (payInfo.getIsPayEnabled() == null) {
            ToastUtil.showShort(activity, "活动已经结束了哦亲~");
        } else if (!payInfo.getIsPayEnabled().equals("0")) {
            ToastUtil.showShort(activity, "活动已经结束了哦亲~");
        } else if (isPaied.equals("0")) {
            if (payInfo.getPrice() > 0) {
                // 付费
                activity.openPayMoney(payInfo);
            } else {
                // 免费
                activity.openPayJifen(payInfo);
            }
        } else {
            try {
                new AlertDialog.Builder(activity).setTitle("提示")
                        .setMessage("您已经购买了" + payInfo.getTimes() + "次，是否还要继续购买？")
                        .setPositiveButton("确定购买", new OfficeTravelNotesPayConfirmListener(this, payInfo)).setNegativeButton("取消", null).show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFail(int code, String errorMessage) {
        ToastUtil.showShort(activity, errorMessage);
    }

    @Override
    public void onAfter(int result) {

    }
}
