/*
 * Runs on the UI thread to write one countdown value, computed by ActivityCountdownTask, into the
 * item at its index and then redraw the list.
 */
package com.solranex.etrip.activity.discovery;

class ActivityCountdownUpdateRunnable implements Runnable {

    final ActivityCountdownTask task;
    final int index;
    final long endTime;

    ActivityCountdownUpdateRunnable(ActivityCountdownTask task, int index, long endTime) {
        this.task = task;
        this.index = index;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        // The list can shrink between posting and running, for example when a refresh clears it,
        // so an index past the end is dropped.
        if (index >= task.activity.activityItems.size()) {
            return;
        }
        task.activity.activityItems.get(index).setEndTimeMillis(endTime);
        task.activity.activityAdapter.notifyDataSetChanged();
    }
}
