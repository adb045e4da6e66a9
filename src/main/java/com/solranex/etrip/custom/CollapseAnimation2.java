/*
 * Animation that shrinks a view's height linearly from targetHeight to zero, then hides the view
 * and marks the item as no longer expanded.
 */
package com.solranex.etrip.custom;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation2 extends Animation {
    final ExpandableLayoutItem item;
    final View view;
    final int targetHeight;

    CollapseAnimation2(ExpandableLayoutItem item, View view, int targetHeight) {
        this.item = item;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Only the final frame hides the view and clears expanded; each earlier frame sets height
        // to targetHeight minus its share, e.g. 200 at time 0.25 gives 200 - 50 = 150.
        if (interpolatedTime == 1.0f) {
            view.setVisibility(View.GONE);
            item.expanded = false;
        } else {
            view.getLayoutParams().height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
