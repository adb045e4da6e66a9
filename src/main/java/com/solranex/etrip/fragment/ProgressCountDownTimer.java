/*
 * Loading animation for the last-trip cost. On every tick (every 300 ms over resetLastCost's 30 s
 * run) it animates the progress bar to a random value in 0 to 100, until it is cancelled.
 */
package com.solranex.etrip.fragment;

import android.os.CountDownTimer;

class ProgressCountDownTimer extends CountDownTimer {
    final HomeFragment fragment;

    ProgressCountDownTimer(HomeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long l) {
        fragment.progressBar.animateTo((float) (Math.random() * 100),
                300);
    }

    @Override
    public void onFinish() {
    }
}
