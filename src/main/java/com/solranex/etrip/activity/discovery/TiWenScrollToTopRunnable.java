/*
 * Scrolls the success screen's ScrollView to its top by calling fullScroll with FOCUS_UP whenever
 * it runs.
 */
package com.solranex.etrip.activity.discovery;

import android.widget.ScrollView;

class TiWenScrollToTopRunnable implements Runnable {

    final TiWenSuccessActivity activity;

    TiWenScrollToTopRunnable(TiWenSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
