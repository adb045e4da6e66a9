package com.solranex.etrip.activity.drive;

/**
 * Task that loads the history list.
 */
class LoadHistoryTask implements Runnable {
    final HistoryListActivity activity;

    LoadHistoryTask(HistoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Wraps loadFirstPage as a Runnable; ReloadHistoryTask does the same call.
     */
    @Override
    public void run() {
        activity.loadFirstPage();
    }
}
