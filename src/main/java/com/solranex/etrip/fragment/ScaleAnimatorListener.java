/*
 * Drives the start view's scale effect from an animator's float value, making the view visible on
 * every frame.
 */
package com.solranex.etrip.fragment;

import android.animation.ValueAnimator;
import android.view.View;

class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final MainOntripFragment fragment;

    ScaleAnimatorListener(MainOntripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float count = (float) animation.getAnimatedValue();
        fragment.view_start.setVisibility(View.VISIBLE);
        // The scale is 1.4 minus the animated value; for example, 0.4 gives scale 1.0 and 0 gives
        // 1.4.
        fragment.view_start.setScaleX(1.4f - count);
        fragment.view_start.setScaleY(1.4f - count);
    }
}
