/*
 * On each animation frame, derives the alpha and scale of animView and the rotation of driveView
 * from one animated float value.
 */
package com.solranex.etrip.activity;

import android.animation.ValueAnimator;

class HomeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final HomeActivity activity;

    HomeAnimationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator. A value of 1 gives alpha 0.5, scale 1 and rotation 0,
        // and a value of 0 gives alpha 0, scale 2 and a full 360-degree turn.
        float value = (float) animation.getAnimatedValue();
        activity.animView.setAlpha(value / 2);
        activity.animView.setScaleX(2 - value);
        activity.animView.setScaleY(2 - value);
        activity.driveView.setRotation((1 - value) * 360);
    }
}
