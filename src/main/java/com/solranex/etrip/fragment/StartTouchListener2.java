/*
 * Starts the fragment's startAnimator when a press begins on the view it is attached to.
 */
package com.solranex.etrip.fragment;

import android.view.MotionEvent;
import android.view.View;

class StartTouchListener2 implements View.OnTouchListener {

    final MainOntripFragment fragment;

    StartTouchListener2(MainOntripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.startAnimator.start();
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
