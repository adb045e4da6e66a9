package com.solranex.etrip.activity.drive;

/**
 * Task that loads the history list again.
 */
class ReloadHistoryTask implements Runnable {
    final HistoryListActivity activity;

    ReloadHistoryTask(HistoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls loadFirstPage, the same action as LoadHistoryTask.
     */
    @Override
    public void run() {
        activity.loadFirstPage();
    }
}
