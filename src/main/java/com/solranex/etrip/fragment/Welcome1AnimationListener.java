/*
 * Runs when the Welcome1Fragment battery animation ends. It shows the pan and meter images and
 * starts their slide-ins together, pan from the right and meter from the left.
 */
package com.solranex.etrip.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class Welcome1AnimationListener extends AnimatorListenerAdapter {
    final Welcome1Fragment fragment;

    Welcome1AnimationListener(Welcome1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both images were set to GONE beforehand, so they are made visible before they animate.
        fragment.panImage.setVisibility(View.VISIBLE);
        fragment.meterImage.setVisibility(View.VISIBLE);
        fragment.animatePan();
        fragment.animateMeter();
    }
}
