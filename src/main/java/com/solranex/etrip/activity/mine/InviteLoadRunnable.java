/*
 * Runnable whose only work is calling startCountDown() on the InviteActivity it was built with.
 */
package com.solranex.etrip.activity.mine;

/**
 * 邀请界面加载任务
 */
class InviteLoadRunnable implements Runnable {
    private final InviteActivity activity;

    InviteLoadRunnable(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startCountDown();
    }
}
