/*
 * Runnable that reloads the invitation records through loadRecords(0), which InvitedRecordCallback
 * treats as replacing the list.
 */
package com.solranex.etrip.activity.mine;

/**
 * 我的邀请记录刷新任务
 */
class InvitedRecordRefreshRunnable implements Runnable {
    private final InvitedRecordActivity activity;

    InvitedRecordRefreshRunnable(InvitedRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadRecords(0);
    }
}
