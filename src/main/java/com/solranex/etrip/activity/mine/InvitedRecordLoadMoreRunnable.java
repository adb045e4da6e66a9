/*
 * Runnable that requests the next page through loadRecords(1), the append mode that
 * InvitedRecordCallback recognises.
 */
package com.solranex.etrip.activity.mine;

/**
 * 我的邀请记录加载更多数据任务
 */
class InvitedRecordLoadMoreRunnable implements Runnable {
    private final InvitedRecordActivity activity;

    InvitedRecordLoadMoreRunnable(InvitedRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadRecords(1);
    }
}
