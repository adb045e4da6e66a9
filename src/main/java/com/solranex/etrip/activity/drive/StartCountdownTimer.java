/*
 * Counts down on the start screen before a drive, then records the moment and readings the drive
 * begins with and closes the screen.
 */
package com.solranex.etrip.activity.drive;

import android.os.CountDownTimer;

import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.StartInfo;

/**
 * Countdown timer before the drive starts.
 */
class StartCountdownTimer extends CountDownTimer {
    final InputStartDataActivity activity;

    StartCountdownTimer(InputStartDataActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows "2".
        activity.startingText.setText("" + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        activity.startingText.setText("GO");
        //保存起始记录
        AppPreferences.saveStartTime(activity, System.currentTimeMillis());
        StartInfo info = new StartInfo();
        info.setStartMileage(activity.totalMileText.getText().toString());
        info.setStartLifeMileage(activity.leftMileText.getText().toString());
        info.setStartElectricity(activity.leftElectricityText.getText().toString());
        info.setStartWeight("0");
        AppPreferences.saveStartInfo(activity, info);
        // Finishing closes the start screen once the start is recorded.
        activity.finish();
    }
}
