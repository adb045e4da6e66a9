package com.solranex.etrip.activity.discovery;

/**
 * A Runnable that calls loadNextPage on the given activity when it runs.
 */
class ActivityRefreshTask implements Runnable{
    final ActivityActivity activity;

    ActivityRefreshTask(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.loadNextPage();
    }
}
