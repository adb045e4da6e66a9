/*
 * Starts the start button's pulse animation when a finger goes down. It returns false, so the
 * touch still reaches the button's click handling in HomeFragment.
 */
package com.solranex.etrip.fragment;

import android.view.MotionEvent;
import android.view.View;

class StartTouchListener implements View.OnTouchListener {
    final HomeFragment fragment;
    StartTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.pulseAnimator.start();
        }
        return false;
    }
}
