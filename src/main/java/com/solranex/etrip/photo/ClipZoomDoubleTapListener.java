/*
 * Double-tap handler for a ClipZoomImageView2: below the shared midScale it starts a ZoomAnimator
 * up to midScale, otherwise back down to the view's minScale, zooming about the tap point. The
 * isAnimating flag it sets ignores further double taps until the animator clears it.
 */
package com.solranex.etrip.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ClipZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ClipZoomImageView2 view;

    ClipZoomDoubleTapListener(ClipZoomImageView2 view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!view.isAnimating) {
            float x = e.getX();
            float y = e.getY();
            if (view.getScale() < ClipZoomImageView2.midScale) {
                view.postDelayed(view.new ZoomAnimator(ClipZoomImageView2.midScale, x, y), 16);
                view.isAnimating = true;
            } else {
                view.postDelayed(view.new ZoomAnimator(view.minScale, x, y), 16);
                view.isAnimating = true;
            }
        }
        // Returns true for every double tap, including ignored ones, so the gesture counts as
        // handled.
        return true;
    }
}
