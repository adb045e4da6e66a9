package com.solranex.etrip.activity.contentdetail;

import android.graphics.Bitmap;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Shows a blurred snapshot of the content behind the drawer while it is open, and hides it once
 * the drawer is fully closed.
 */
class TravelDetailDrawerListener implements DrawerLayout.DrawerListener {

    final TravelDetailActivity activity;

    /**
     * Cleared after one capture and set again only when the offset returns to 0, so one drag does
     * not re-blur on every frame.
     */
    private boolean captureAllowed;

    TravelDetailDrawerListener(TravelDetailActivity activity) {
        this.activity = activity;
        captureAllowed = true;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // blur a snapshot of the content once per drawer opening
        if (slideOffset > 0 && !activity.drawerOpened && captureAllowed) {
            captureAllowed = false;
            activity.contentView.setDrawingCacheEnabled(true);
            activity.contentView.buildDrawingCache();
            Bitmap b = activity.contentView.getDrawingCache();
            if (b != null) {
                activity.blurBackground(b,
                        activity.blurOverlay, 10f);
                b.recycle();
            }
            activity.contentView.setDrawingCacheEnabled(false);
            activity.blurOverlay.setVisibility(View.VISIBLE);
        }
        // Offset 0 means fully closed, so both flags are reset for the next opening.
        if (slideOffset == 0) {
            activity.drawerOpened = false;
            captureAllowed = true;
            activity.blurOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerOpened = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
