/*
 * Positive-button handler for the repeat-purchase dialog built by HuoDongPayCheckCallback; it
 * reaches the activity through that callback and applies the same price-based choice of payment.
 */
package com.solranex.etrip.activity.discovery;

import android.content.DialogInterface;

import com.solranex.etrip.vo.CheckPayVo;

/**
 * 确定购买后的回调
 */
class PayConfirmListener implements DialogInterface.OnClickListener {
    final HuoDongPayCheckCallback parent;
    final CheckPayVo payInfo;

    PayConfirmListener(HuoDongPayCheckCallback parent, CheckPayVo payInfo) {
        this.parent = parent;
        this.payInfo = payInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A price above zero opens goToPayMoney, and zero or below goes to goToPayJifen; the
        // button index is ignored.
        if (payInfo.getPrice() > 0)
            parent.activity.goToPayMoney(payInfo);
        else
            parent.activity.goToPayJifen(payInfo);
    }
}
