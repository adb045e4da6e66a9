/*
 * Runnable whose only work is calling loadScore() on the ScoreActivity it holds.
 */
package com.solranex.etrip.activity.mine;

/**
 * 我的积分界面加载执行
 */
class ScoreLoadRunnable implements Runnable {
    private final ScoreActivity activity;

    ScoreLoadRunnable(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadScore();
    }
}
