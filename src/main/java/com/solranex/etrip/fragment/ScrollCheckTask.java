/*
 * Run by RankFragment's Timer until the speed page's RecyclerView and its layout manager exist. It
 * then attaches the shared scroll listener, stores the layout manager on the fragment and cancels
 * the timer so the polling stops.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.Timer;
import java.util.TimerTask;

class ScrollCheckTask extends TimerTask {
    final RankFragment rankFragment;
    final Timer timer;

    ScrollCheckTask(RankFragment f, Timer timer1) {
        rankFragment = f;
        timer = timer1;
    }

    @Override
    public void run() {
        RecyclerView rv = rankFragment.speedFragment.getRecyclerView();
        if (rv != null && rv.getLayoutManager() != null) {
            rv.addOnScrollListener(rankFragment.scrollListener);
            rankFragment.layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            // Cancelling from inside its own task is allowed and stops any later runs.
            timer.cancel();
        }

    }
}
