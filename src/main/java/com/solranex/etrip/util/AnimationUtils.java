/*
 * Builds reusable animation objects. One is a scale-up activity transition that grows from a
 * view's own bounds. The others are layout animations in which each child fades from half to full
 * opacity over 1.5 s while sliding in horizontally over 1 s, with children started one after
 * another in the given order.
 */
package com.solranex.etrip.util;

import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    public static ActivityOptionsCompat scaleUpOptions(View sharedElement) {
        // The start rectangle covers the whole view, from 0,0 to its current width and height, so
        // a view that has not been laid out yet gives a zero-sized start.
        return ActivityOptionsCompat.makeScaleUpAnimation(sharedElement, 0, 0, sharedElement.getWidth(), sharedElement.getHeight());
    }

    public static LayoutAnimationController layoutAnimation(int order) {
        Animation alpha = new AlphaAnimation(0.5f, 1.0f);
        alpha.setDuration(1500);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());

        // Each child starts one full width to its right (1.0 relative to itself) and ends in its
        // own place, with no vertical movement.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(1000);
        slide.setInterpolator(new LinearInterpolator());

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alpha);
        set.addAnimation(slide);

        // A delay of 0.1 starts each child a tenth of the animation's duration after the previous
        // one. The order takes ORDER_NORMAL, ORDER_REVERSE or ORDER_RANDOM.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.1f);
        controller.setOrder(order);
        return controller;
    }

    public static LayoutAnimationController layoutAnimationWithDistance(int order, float distance) {
        Animation alpha = new AlphaAnimation(0.5f, 1.0f);
        alpha.setDuration(1500);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());

        // Same as layoutAnimation, except the slide starts distance widths away: 0.5 starts half a
        // width to the right, and a negative value starts from the left.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, distance, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(1000);
        slide.setInterpolator(new LinearInterpolator());

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alpha);
        set.addAnimation(slide);

        LayoutAnimationController controller = new LayoutAnimationController(set, 0.1f);
        controller.setOrder(order);
        return controller;
    }
}
