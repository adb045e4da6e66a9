/*
 * Formats each chronometer tick as the time elapsed since the fragment's timer base, rendered
 * through the fragment's FormatMiss.
 */
package com.solranex.etrip.fragment;

import android.os.SystemClock;
import android.widget.Chronometer;

class ChronometerTickListener implements Chronometer.OnChronometerTickListener {

    final MainOntripFragment fragment;

    ChronometerTickListener(MainOntripFragment fragmnent) {
        this.fragment = fragmnent;
    }

    @Override
    public void onChronometerTick(Chronometer cArg) {
        // Elapsed milliseconds. It uses the boot-based clock because Chronometer bases are kept in
        // elapsedRealtime units.
        long t = SystemClock.elapsedRealtime() - fragment.timer.getBase();
        cArg.setText(fragment.FormatMiss(t));
    }
}
