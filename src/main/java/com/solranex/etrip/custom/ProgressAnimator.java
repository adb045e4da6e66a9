/*
 * Moves the bar's value from its current value to target in 50 equal steps, asking for a redraw
 * after each step.
 */
package com.solranex.etrip.custom;

import android.os.SystemClock;

/**
     * Runnable that animates the progress value over time.
     */
    class ProgressAnimator implements Runnable {
        final SpeedProgressBar bar;
        final float target;
        final int duration;

        ProgressAnimator(SpeedProgressBar bar, float target, int duration) {
            this.bar = bar;
            this.target = target;
            this.duration = duration;
        }

        @Override
        public void run() {
            float start = bar.value;
            int frames = 50;
            for (int i = 1; i <= frames; i++) {
                float progress = (float) i / frames;
                bar.value = start + (target - start) * progress;
                bar.postInvalidate();
                // Integer division: duration 1000 gives 20 ms per step, and anything below 50
                // gives 0; the sleep blocks the running thread throughout.
                SystemClock.sleep(duration / frames);
            }
        }
    }
