/*
 * Confirm-button handler for the repeat-purchase dialog. It keeps the check callback and its
 * CheckPayVo so it can send the user to money payment when the price is above 0 and to points
 * payment otherwise.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.DialogInterface;

import com.solranex.etrip.vo.CheckPayVo;

class DriveClubPayConfirmListener implements DialogInterface.OnClickListener {
    final DriveClubPayCheckCallback owner;
    final CheckPayVo payInfo;

    DriveClubPayConfirmListener(DriveClubPayCheckCallback owner, CheckPayVo payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (payInfo.getPrice() > 0) {
            owner.activity.goToPayMoney(payInfo);//支付
        } else {
            owner.activity.goToPayJifen(payInfo);
        }
    }
}
