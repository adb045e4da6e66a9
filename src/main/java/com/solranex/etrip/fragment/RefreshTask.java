/*
 * Runnable that calls refreshComments on the fragment; onRefresh posts it with a 200 ms delay.
 */
package com.solranex.etrip.fragment;

class RefreshTask implements Runnable {

    RefreshTask(StationCommentFragment f) {
        fragment = f;
    }

    final StationCommentFragment fragment;

    @Override
    public void run() {
        fragment.refreshComments();
    }
}
