/*
 * A LinearLayout that, on API 19 and above, saves the left, top and right system window insets and
 * zeroes them before the normal fitting, so that only the bottom inset reaches the superclass.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 记录并消费左、上、右系统窗口边距的LinearLayout
 */
public class CustomInsetsLinearLayout extends LinearLayout {
    private int[] insets = new int[4];

    public CustomInsetsLinearLayout(final Context context) {
        super(context);
    }

    public CustomInsetsLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInsetsLinearLayout(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the live array in the order left, top, right; index 3 is never written and stays 0,
     * and below API 19 every entry stays 0.
     */
    public final int[] getInsets() {
        return insets;
    }

    @Override
    protected final boolean fitSystemWindows(final Rect insets) {
        // Below API 19 nothing is recorded, and the insets reach the superclass unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            this.insets[0] = insets.left;
            this.insets[1] = insets.top;
            this.insets[2] = insets.right;
            // consume the left, top and right insets
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }
}
