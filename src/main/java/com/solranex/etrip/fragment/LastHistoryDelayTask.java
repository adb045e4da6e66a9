/*
 * Delayed step posted by LastHistoryCallback.onAfter. It resets the speed progress bar to 0 and
 * animates it to 100 over 2000 ms.
 */
package com.solranex.etrip.fragment;

class LastHistoryDelayTask implements Runnable {
    final LastHistoryCallback callback;

    LastHistoryDelayTask(LastHistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.progressBar.setValue(0);
        callback.fragment.progressBar.animateTo(100, 2000);
    }
}
