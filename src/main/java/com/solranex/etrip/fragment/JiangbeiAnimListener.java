/*
 * Links the two welcome-three animations. When the animator it is attached to ends, it reveals
 * jiangbeiView and starts that view's slide-in, using the fragment's package-private members.
 */
package com.solranex.etrip.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class JiangbeiAnimListener extends AnimatorListenerAdapter {


    final WelcomeThreeFragment fragment;

    JiangbeiAnimListener(WelcomeThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.jiangbeiView.setVisibility(View.VISIBLE);
        fragment.animateJiangbei();

    }
}
