/*
 * Runs the third welcome page as a two-step sequence. Once the view exists and the page is
 * visible, hongbaoView drops in from above, and JiangbeiAnimListener then reveals jiangbeiView and
 * slides it in from the left. Both images start hidden, and onInvisible hides them again, so each
 * visit replays the whole sequence.
 */
package com.solranex.etrip.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solranex.etrip.R;

public class WelcomeThreeFragment extends LazyFragment {

    private View rootView;
    private boolean viewCreated;

    private ImageView hongbaoView;
    /**
     * This field is package-private so JiangbeiAnimListener can make it visible before calling
     * animateJiangbei.
     */
    ImageView jiangbeiView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_welcome3, container, false);
        initViews();
        hongbaoView.setVisibility(View.GONE);
        // jiangbeiView stays hidden through the whole hongbao drop and is only shown when that
        // animator ends.
        jiangbeiView.setVisibility(View.GONE);
        viewCreated = true;
        loadData();
        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        hongbaoView = (ImageView) rootView.findViewById(R.id.w3_hongbao);
        jiangbeiView = (ImageView) rootView.findViewById(R.id.w3_jiangbei);
    }

    @Override
    protected void loadData() {
        // The same guard as the fourth page: views must be bound and the page seen; only the first
        // image is started here.
        if (this.viewCreated && this.userVisible) {
            hongbaoView.setVisibility(View.VISIBLE);
            animateHongbao();
        }
    }

    /**
     * 红包动画
     */
    private void animateHongbao() {
        // The image falls from 800 px above its layout spot to 0 in 800 ms at a constant rate.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0f, 0f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", -800f, 0f);

        ObjectAnimator bounceAnim = ObjectAnimator.ofPropertyValuesHolder(hongbaoView, translationX, translationY);
        bounceAnim.setDuration(800);
        bounceAnim.setInterpolator(new LinearInterpolator());
        bounceAnim.start();
        // The listener is added after start, but it still receives onAnimationEnd because the
        // animation only finishes on later frames.
        bounceAnim.addListener(new JiangbeiAnimListener(this));
    }


    /**
     * 奖杯动画
     */
    final void animateJiangbei() {
        // The four keyframes are evenly spaced over 800 ms, about 267 ms apart: the image slides
        // from -800 to 0, overshoots to 5 px, then settles back to 0.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", -800f, 0f, 5f, 0f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0f, 0f);

        ObjectAnimator bounceAnim = ObjectAnimator.ofPropertyValuesHolder(jiangbeiView, translationX, translationY);
        bounceAnim.setDuration(800);
        bounceAnim.setInterpolator(new LinearInterpolator());
        bounceAnim.start();
    }

    @Override
    protected void onInvisible() {
        // Hiding both images here resets the sequence, so the next visit again shows only
        // hongbaoView until its drop ends.
        if (this.viewCreated) {
            jiangbeiView.setVisibility(View.GONE);
            hongbaoView.setVisibility(View.GONE);
        }
    }
}
