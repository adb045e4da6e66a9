/*
 * A CountDownTimer that, on each tick, relabels whichever of InviteActivity's two flipper rows is
 * off screen with a fresh random user id. The finish callback does nothing.
 */
package com.solranex.etrip.activity.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;

/**
 * 邀请界面积分滚动条计时
 */
class InviteCountDownTimer extends CountDownTimer {
    private final InviteActivity activity;

    InviteCountDownTimer(InviteActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The row that is not on screen gets a new random four-digit user before it flips in.
        View hiddenView = activity.jifenFlipper.getCurrentView() == activity.firstUserView
                ? activity.secondUserView : activity.firstUserView;
        TextView userIdText = (TextView) hiddenView.findViewById(R.id.user_id);
        // The leading "" makes each + a string concatenation rather than an addition, so digits 0,
        // 4, 7, 2 give "0472" and leading zeros are kept.
        userIdText.setText("" + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10));
    }

    @Override
    public void onFinish() {
    }
}
