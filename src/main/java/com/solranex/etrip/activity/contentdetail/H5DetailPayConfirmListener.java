/*
 * Confirm-button handler for the H5 repeat-purchase dialog. It keeps the check callback and its
 * CheckPayVo so it can open money payment when the price is above 0 and points payment otherwise.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.DialogInterface;

import com.solranex.etrip.vo.CheckPayVo;

class H5DetailPayConfirmListener implements DialogInterface.OnClickListener {
    final H5DetailPayCheckCallback owner;
    final CheckPayVo payInfo;

    H5DetailPayConfirmListener(H5DetailPayCheckCallback owner, CheckPayVo payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (payInfo.getPrice() > 0) {
            owner.activity.openMoneyPay(payInfo);//支付
        } else {
            owner.activity.openJifenPay(payInfo);
        }
    }
}
