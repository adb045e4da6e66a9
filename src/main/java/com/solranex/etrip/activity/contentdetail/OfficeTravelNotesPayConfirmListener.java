/*
 * Positive-button handler for the repeat-purchase dialog. It keeps the checked CheckPayVo and,
 * through the owning callback's activity, opens openPayMoney when the price is above zero or
 * openPayJifen otherwise. That is the same split the callback uses for a first purchase.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.DialogInterface;

import com.solranex.etrip.vo.CheckPayVo;

class OfficeTravelNotesPayConfirmListener implements DialogInterface.OnClickListener {
    final OfficeTravelNotesPayCheckCallback outer;

    final CheckPayVo payInfo;

    OfficeTravelNotesPayConfirmListener(OfficeTravelNotesPayCheckCallback outer, CheckPayVo payInfo) {
        this.outer = outer;
        this.payInfo = payInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 付费
        if (payInfo.getPrice() > 0) {
            outer.activity.openPayMoney(payInfo);
        } else {
            // 免费
            outer.activity.openPayJifen(payInfo);
        }
    }
}
