/*
 * Shows a blurred snapshot of the travel content behind the side drawer. On the first slide
 * movement it captures blurLayout's drawing cache, blurs it into blurImageView and shows that
 * view. When the offset returns to 0, it hides the view and re-arms the capture. The activity's
 * blurred flag, set when the drawer opens, and captureAllowed together limit the capture to once
 * per opening.
 */
package com.solranex.etrip.activity.contentdetail;

import android.graphics.Bitmap;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class TravelDetailDrawerListener implements DrawerLayout.DrawerListener {

    final TravelDetailActivity activity;

    /**
     * Stops a recapture on every slide event during one opening; it is reset only at offset 0.
     */
    private boolean captureAllowed;

    TravelDetailDrawerListener(TravelDetailActivity activity) {
        this.activity = activity;
        captureAllowed = true;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // blur a snapshot of the content once per drawer opening
        if (slideOffset > 0 && !activity.blurred && captureAllowed) {
            captureAllowed = false;
            activity.blurLayout.setDrawingCacheEnabled(true);
            activity.blurLayout.buildDrawingCache();
            Bitmap b = activity.blurLayout.getDrawingCache();
            if (b != null) {
                // The bitmap is recycled as soon as setBlurredBackground returns, so that method
                // must be finished with it by then.
                activity.setBlurredBackground(b,
                        activity.blurImageView, 10f);
                b.recycle();
            }
            // Disabling the cache releases it, so the next opening captures the content as it is
            // then.
            activity.blurLayout.setDrawingCacheEnabled(false);
            activity.blurImageView.setVisibility(View.VISIBLE);
        }
        if (slideOffset == 0) {
            activity.blurred = false;
            captureAllowed = true;
            activity.blurImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.blurred = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
