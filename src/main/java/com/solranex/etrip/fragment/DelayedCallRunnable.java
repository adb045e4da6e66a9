/*
 * Runnable that calls callPhone on the station detail fragment whenever it is run or posted.
 */
package com.solranex.etrip.fragment;

class DelayedCallRunnable implements Runnable {
    final StationDetailFragment fragment;

    DelayedCallRunnable(StationDetailFragment parentFragment) {
        this.fragment = parentFragment;
    }

    @Override
    public void run() {
        fragment.callPhone();
    }
}
