/*
 * Applies the pulse animator's value to the start view on each frame. The value becomes the alpha,
 * and 1.4 minus the value becomes the scale. As the value runs from 0.4 to 0, the view grows from
 * 1.0 to 1.4 times its size while fading out.
 */
package com.solranex.etrip.fragment;

import android.animation.ValueAnimator;
import android.view.View;

class StartAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HomeFragment fragment;

    StartAnimatorUpdateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        fragment.startView.setVisibility(View.VISIBLE);
        fragment.startView.setAlpha(alpha);
        fragment.startView.setScaleX(1.4f - alpha);
        fragment.startView.setScaleY(1.4f - alpha);
    }
}
