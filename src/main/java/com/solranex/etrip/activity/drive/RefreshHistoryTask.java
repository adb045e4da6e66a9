package com.solranex.etrip.activity.drive;

/**
 * Task that refreshes the history list.
 */
class RefreshHistoryTask implements Runnable {
    final HistoryListActivity activity;

    RefreshHistoryTask(HistoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Wraps loadNextPage as a Runnable, separate from the load tasks.
     */
    @Override
    public void run() {
        activity.loadNextPage();
    }
}
