/*
 * Runs the fourth welcome page. Its two images are hidden when the view is built and are only
 * shown and slid into place once the view exists and the page is visible to the user. onCreateView
 * inflates the layout, sets both flags' preconditions and calls loadData itself, so a page that is
 * already visible animates at once. onInvisible hides the images again, so each return to the page
 * replays both animations from their start offsets.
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

public class WelcomeFourFragment extends LazyFragment {

    private View rootView;
    /**
     * Set only after initViews has bound the image fields, so loadData and onInvisible never touch
     * null views.
     */
    private boolean viewCreated;

    private ImageView carView;
    private ImageView gongLueView;
    private ImageView goButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_welcome4, container, false);
        initViews();
        // The images start hidden so they do not flash in their final spot before the slide-in
        // runs.
        carView.setVisibility(View.GONE);
        gongLueView.setVisibility(View.GONE);
        viewCreated = true;
        // Covers the case where the page became visible before its view existed, which would
        // otherwise leave the images hidden.
        loadData();
        return rootView;
    }

    private void initViews() {
        carView = (ImageView) rootView.findViewById(R.id.w4_car);
        gongLueView = (ImageView) rootView.findViewById(R.id.w4_gonglue);
        goButton = (ImageView)rootView.findViewById(R.id.iv_go);
        goButton.setOnClickListener(new GoButtonClickListener(this));
    }

    @Override
    protected void loadData() {
        // userVisible is inherited from LazyFragment, and both conditions must hold because the
        // animations need bound views and should only play when seen.
        if (this.viewCreated && this.userVisible) {

            gongLueView.setVisibility(View.VISIBLE);
            carView.setVisibility(View.VISIBLE);
            animateGongLue();

            animateCar();
        }
    }

    /**
     * 攻略动画
     */
    private void animateGongLue() {
        // translationY goes from 800 to 0 over 800 ms, so the image rises from 800 px below its
        // layout spot at 1 px per ms; translationX stays at 0.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0f, 0f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 800f, 0f);

        ObjectAnimator bounceAnim = ObjectAnimator.ofPropertyValuesHolder(gongLueView, translationX, translationY);
        bounceAnim.setDuration(800);
        bounceAnim.setInterpolator(new LinearInterpolator());
        bounceAnim.start();
    }

    /**
     * 汽车动画
     */
    private void animateCar() {
        // This is the mirror of the gonglue slide: it starts 800 px above the layout spot and
        // falls to 0 over the same 800 ms, so both images arrive together.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0f, 0f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", -800f, 0f);

        ObjectAnimator bounceAnim = ObjectAnimator.ofPropertyValuesHolder(carView, translationX, translationY);
        bounceAnim.setDuration(800);
        bounceAnim.setInterpolator(new LinearInterpolator());
        bounceAnim.start();
    }

    @Override
    protected void onInvisible() {
        // This hides the images without any animation; the next loadData makes them visible again
        // and restarts both slides.
        if (this.viewCreated) {
            gongLueView.setVisibility(View.GONE);
            carView.setVisibility(View.GONE);
        }
    }
}
