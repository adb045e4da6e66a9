/*
 * Keeps the image viewer's page counter in step with the ViewPager. When a page is selected, the
 * counter shows its one-based position over the number of images; scroll events are ignored.
 */
package com.solranex.etrip.activity;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageShowActivity activity;
    final ArrayList images;

    ImagePageChangeListener(ImageShowActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based and the addition runs before the string concatenation, so the
        // third of five pages shows "3/5".
        activity.numberText.setText(position + 1 + "/" + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
