/*
 * Posted by updateViews on the fragment's handler; starts both ring animation chains with one
 * message each, one second later.
 */
package com.solranex.etrip.fragment;

class ProgressStarter implements Runnable {
    final TripAnalysisFragment owner;

    ProgressStarter(TripAnalysisFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.progressHandler.sendEmptyMessageDelayed(1, 1000);
        owner.progressHandler.sendEmptyMessageDelayed(2, 1000);
    }
}
