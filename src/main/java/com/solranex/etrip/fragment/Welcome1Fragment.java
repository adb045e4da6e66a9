/*
 * Guide page whose three images play in sequence. onCreateView hides all of them, then calls
 * loadData. Once the view exists and userVisible is true, loadData shows the battery and drops it
 * from above. The listener on that animation then reveals the pan and meter, which slide in from
 * the two sides with a small overshoot. onInvisible hides the three images again, so each loadData
 * run starts from hidden images.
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

/**
 * 用于引导页面
 */
public class Welcome1Fragment extends LazyFragment {

    ImageView panImage;
    private ImageView batteryImage;//电池
    ImageView meterImage;//仪表盘
    private boolean isViewCreated;
    private View rootView;

    //当界面初始化时加载
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_welcome1, container, false);;
        bindViews();
        meterImage.setVisibility(View.GONE);
        batteryImage.setVisibility(View.GONE);
        panImage.setVisibility(View.GONE);
        // loadData returns early until this is true, and onInvisible checks it so it never touches
        // views that are not yet bound.
        isViewCreated = true;
        loadData();
        return rootView;
    }

    private void bindViews() {
        panImage = (ImageView) rootView.findViewById(R.id.w1_pan);
        batteryImage = (ImageView) rootView.findViewById(R.id.w1_dianchi);
        meterImage = (ImageView) rootView.findViewById(R.id.w1_yibiaopan);
    }

    //加载数据
    @Override
    protected void loadData() {
        // Both are needed: the views must be bound and userVisible must be true, or nothing is
        // shown or animated.
        if (!isViewCreated || !userVisible) {
            return;
        }
        batteryImage.setVisibility(View.VISIBLE);
        animateBattery();
    }

    //界面不可见时隐藏图片
    @Override
    protected void onInvisible() {
        if (isViewCreated) {
            panImage.setVisibility(View.GONE);
            batteryImage.setVisibility(View.GONE);
            meterImage.setVisibility(View.GONE);
        }
    }

private void animateBattery () {
        PropertyValuesHolder phx = PropertyValuesHolder.ofFloat("translationX", 0.0f, 0.0f);
        // Translation is in pixels: the battery starts 800 px above its layout position and falls
        // straight to it in 800 ms, about 1 px per ms.
        PropertyValuesHolder phy = PropertyValuesHolder.ofFloat("translationY", -800.0f, 0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(batteryImage, phx, phy);
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        // The listener is added just after start and still catches the end, which comes 800 ms
        // later.
        attachAnimationListener(anim,batteryImage);
    }

    /**
     * <pre> 仪表盘动画，在电池动画结束后启动 </pre>
     */
    void animateMeter() {
        int[] location = new int[2];
        int[] location1 = new int[2];

        meterImage.getLocationInWindow(location);
        meterImage.getLocationOnScreen(location1);
        int x = location1[0];
        // Four values are spaced evenly over 800 ms, about 267 ms a step: the meter moves 400 px
        // in from the left, goes 5 px past its spot, then settles back.
        PropertyValuesHolder phx = PropertyValuesHolder.ofFloat("translationX", -400.0f, 0.0f, 5.0f, 0.0f);
        PropertyValuesHolder phy = PropertyValuesHolder.ofFloat("translationY", 0.0f, 0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(meterImage, phx, phy);
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    /**
     * <pre> 电池动画结束后，盘和仪表盘动画从该回调处启动 </pre>
     */
    private void attachAnimationListener(ObjectAnimator anim, ImageView v) {
            // Welcome1AnimationListener starts animatePan and animateMeter when this animation
            // ends.
            anim.addListener(new Welcome1AnimationListener(this));
    }

    /**
     * <pre> 盘动画，从右侧飞入 </pre>
     */
    void animatePan() {
        // Mirror of the meter motion: the pan starts 400 px to the right, moves to its spot in
        // about 267 ms, overshoots 5 px left, then returns.
        PropertyValuesHolder phx = PropertyValuesHolder.ofFloat("translationX", 400.0f, 0.0f, -5.0f, 0.0f);
        PropertyValuesHolder phy = PropertyValuesHolder.ofFloat("translationY", 0.0f, 0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(panImage, phx, phy);
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }
}
