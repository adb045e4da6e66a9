/*
 * Wraps the main activity's runScheduledAction in a Runnable so that method can be posted or
 * scheduled as a task.
 */
package com.solranex.etrip.testDemo;

class MainUpdateTask implements Runnable {
    final BNDemoMainActivity mainActivity;

    MainUpdateTask(BNDemoMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        this.mainActivity.runScheduledAction();
    }
}
