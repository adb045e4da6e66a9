/*
 * Shows a view as a full-width, content-height popup that slides in from the bottom over a
 * translucent dark backdrop, with an optional dismiss callback. The two-argument constructor does
 * the setup and keeps the context, and the three-argument one adds the listener on top of it.
 * showAtBottom hides the soft keyboard and anchors the popup to the activity's content root, so it
 * shows only when the popup was built from an Activity.
 */
package com.solranex.etrip.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.solranex.etrip.R;

public class BottomPopupWindow extends PopupWindow {
    private Context context;

    /**
     * Leaves context null and applies none of the size, animation or background setup, so
     * showAtBottom returns without showing anything for a popup built this way.
     */
    public BottomPopupWindow(Context context) {
        super(context);
    }

    public BottomPopupWindow(Context context, View contentView) {
        super(context);
        this.context = context;
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Black at alpha 0x33, about 20% opacity, which dims what lies behind the popup's area.
        ColorDrawable dw = new ColorDrawable(0x33000000);
        // ADJUST_RESIZE lets the popup shrink rather than be covered when the keyboard opens for
        // an input inside it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(dw);

    }

    public BottomPopupWindow(Context context, View contentView,
                             PopupWindow.OnDismissListener onDismissListener) {
        this(context, contentView);
        setOnDismissListener(onDismissListener);
    }

    public void showAtBottom() {
        // Needs an Activity to find the content root and its window token, so any other context
        // does nothing.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        InputMethodManager localInputMethodManager = (InputMethodManager) context
                .getSystemService("input_method");
        ViewGroup view = (ViewGroup) ((Activity) context)
                .findViewById(android.R.id.content);
        // The keyboard is dismissed first so it does not overlap the popup at the bottom of the
        // screen.
        localInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
        // The first child of the content frame only serves as the anchor for the window; the
        // gravity flags place the popup at the bottom centre with no offset.
        showAtLocation(view.getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
