/*
 * Adds and removes a red badge on any view by re-parenting it. showRedDot puts an inflated
 * FrameLayout into the target's slot, holding the target and a red ImageView. hideRedDot puts the
 * target back into that slot. A tag under R.id.has_red_dot set to "TRUE" or "FALSE" records the
 * state, so repeated calls do nothing. The target's original layout params live in one field, so
 * hide restores whatever the latest show on this instance saved.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solranex.etrip.R;

public class RedDotHelper {
    ViewGroup.LayoutParams savedLayoutParams = null;

    public RedDotHelper() {
    }

    public void showRedDot(View target, Context context) {
        // The default badge offset is 10 pixels from the top and 10 from the right, since
        // setMargins takes raw pixels.
        this.showRedDot(target, context, 10, 10);
    }

    public void showRedDot(View target, Context context, int topMargin, int rightMargin) {
        if (target == null) {
            return;
        }
        if (target.getTag(R.id.has_red_dot) != null && target.getTag(R.id.has_red_dot).equals("TRUE")) {
            return;
        }
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.red_dot_layout,
                null);
        layout.setTag("redDotLayout");
        ImageView redDot = (ImageView) layout.findViewById(R.id.red_dot);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) redDot.getLayoutParams();
        savedLayoutParams = target.getLayoutParams();
        // The margins are set on the dot's own FrameLayout params, and those same params are
        // passed back when the dot is re-added at index 1.
        flp.setMargins(0, topMargin, rightMargin, 0);
        ViewGroup.LayoutParams redDotLayoutParams = redDot.getLayoutParams();
        // The dot is detached so the target can be inserted at index 0 below it, with the dot
        // re-added at index 1 and drawn on top.
        layout.removeView(redDot);
        redDot.setBackground(context.getResources().getDrawable(R.drawable.red_dot));

        ViewGroup vg = (ViewGroup) target.getParent();
        // The target must already be attached to a ViewGroup, and its index lets the wrapper take
        // exactly its place.
        int childPostion = vg.indexOfChild(target);
        vg.removeView(target);
        // The target fills the wrapper, and the wrapper gets the target's original params, so the
        // badged view occupies the same space.
        target.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Buttons get an extra LinearLayout between them and the wrapper, and hideRedDot climbs
        // two parents for Buttons because of this nesting.
        if (target instanceof Button) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.addView(target, 0);
            layout.addView(linearLayout, 0);
        } else {
            layout.addView(target, 0);
        }
        layout.addView(redDot, 1, redDotLayoutParams);
        vg.addView(layout, childPostion, savedLayoutParams);
        target.setTag(R.id.has_red_dot, "TRUE");
    }

    public void hideRedDot(View target) {
        // A view that was never badged, or was already un-badged, returns here unchanged.
        if (target.getTag(R.id.has_red_dot) == null || !target.getTag(R.id.has_red_dot)
                .equals("TRUE")) {
            return;
        }
        ViewGroup layout;
        if (target instanceof Button) {
            layout = (ViewGroup) target.getParent().getParent();
        } else {
            layout = (ViewGroup) target.getParent();
        }
        ViewGroup vg = (ViewGroup) layout.getParent();
        int childPostion = vg.indexOfChild(layout);
        vg.removeView(layout);
        if (target instanceof Button) {
            ((ViewGroup) target.getParent()).removeView(target);
            layout.removeView((ViewGroup) target.getParent());
        } else {
            layout.removeView(target);
        }
            // The target returns to the wrapper's former index with the params saved by
            // showRedDot.
            vg.addView(target, childPostion, savedLayoutParams);
        target.setTag(R.id.has_red_dot, "FALSE");
    }
}
