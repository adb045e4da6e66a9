/*
 * Guide page that animates three images in sequence. onCreateView hides all three, then calls
 * loadData. Once the view exists and userVisible is true, loadData shows huzhuImage and slides it
 * in from the left. The listener on that animation reveals the left and right images and moves
 * them vertically into place. onInvisible hides all three again, so the next loadData starts from
 * hidden images.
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

public class Welcome2Fragment extends LazyFragment {
    ImageView leftImage;
    ImageView rightImage;
    private ImageView huzhuImage;
    private boolean isViewCreated;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_welcome2, container, false);
        bindViews();
        leftImage.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        huzhuImage.setVisibility(View.GONE);
        // Set before calling loadData, which does nothing while it is false; onInvisible relies on
        // it too.
        isViewCreated = true;
        loadData();
        return rootView;
    }

    private void bindViews() {
        huzhuImage = (ImageView) rootView.findViewById(R.id.w2_huzhu);
        leftImage = (ImageView) rootView.findViewById(R.id.w2_left);
        rightImage = (ImageView) rootView.findViewById(R.id.w2_right);
    }

    @Override
    protected void loadData() {
        // Nothing is shown unless the views are bound and userVisible is true.
        if (!isViewCreated || !userVisible) {
            return;
        }
        huzhuImage.setVisibility(View.VISIBLE);
        animateHuzhu();
    }

    @Override
    protected void onInvisible() {
        if (isViewCreated) {
            rightImage.setVisibility(View.GONE);
            leftImage.setVisibility(View.GONE);
            huzhuImage.setVisibility(View.GONE);
        }
    }

    /**
     * <pre> Right image animate </pre>
     */
    void animateRight() {
        PropertyValuesHolder phx = PropertyValuesHolder.ofFloat("translationX", 0.0f, 0.0f);
        // The right image starts 800 px below its layout position and rises to it over 800 ms.
        PropertyValuesHolder phy = PropertyValuesHolder.ofFloat("translationY", 800.0f, 0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(rightImage, phx, phy);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(800);
        anim.start();

    }

    /**
     * <pre> Left image animate </pre>
     */
    void animateLeft() {
        PropertyValuesHolder phx = PropertyValuesHolder.ofFloat("translationX", 0.0f, 0.0f);
        // The left image starts 800 px above its position and drops into place in 800 ms.
        PropertyValuesHolder phy = PropertyValuesHolder.ofFloat("translationY", -800.0f, 0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(leftImage, phx, phy);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(800);
        anim.start();
    }

    /**
     * <pre> Welcome head image animate, left and right image animates start in listener </pre>
     */
    private void animateHuzhu() {
        // Four values over 800 ms give steps of about 267 ms: 800 px in from the left, 5 px past
        // the spot, then back.
        PropertyValuesHolder phx = PropertyValuesHolder.ofFloat("translationX", -800.0f, 0.0f, 5.0f, 0.0f);
        PropertyValuesHolder phy = PropertyValuesHolder.ofFloat("translationY", 0.0f, 0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(huzhuImage, phx, phy);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(800);
        anim.start();
        // Added after start; the end callback still arrives 800 ms later and launches animateLeft
        // and animateRight.
        anim.addListener(new Welcome2AnimationListener(this));
    }
}
