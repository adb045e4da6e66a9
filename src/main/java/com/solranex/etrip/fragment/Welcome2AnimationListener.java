/*
 * Runs when the Welcome2Fragment huzhu animation ends. It shows the left and right images and
 * starts their vertical slide-ins together, left from above and right from below.
 */
package com.solranex.etrip.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class Welcome2AnimationListener extends AnimatorListenerAdapter {
    final Welcome2Fragment fragment;

    Welcome2AnimationListener(Welcome2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both images were set to GONE earlier and must be made visible before they move.
        fragment.leftImage.setVisibility(View.VISIBLE);
        fragment.rightImage.setVisibility(View.VISIBLE);
        fragment.animateLeft();
        fragment.animateRight();
    }
}
