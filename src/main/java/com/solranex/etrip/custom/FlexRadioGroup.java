/*
 * Lets only one CompoundButton child stay checked at a time inside a FlexboxLayout that wraps its
 * children onto new rows. Each CompoundButton passed through addView gets the shared tracker as
 * its checked-change listener. A button that arrives already checked clears the buttons added
 * before it. When a button becomes checked, the tracker unchecks all the others and reports the
 * button's id to the registered listener, while protectFromCheckedChange stops the unchecking loop
 * from feeding back into the tracker.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.flexbox.FlexboxLayout;

/**
 * 自动换行的单选组：其中的单选按钮同时只能选中一个，选中时回调按钮的id
 */
public class FlexRadioGroup extends FlexboxLayout {

    private OnCheckedItemListener onCheckedItemListener;
    private final CheckedStateTracker checkedStateTracker = new CheckedStateTracker();
    /**
     * Set only while uncheckOthers runs, so the tracker ignores the callbacks fired by that
     * method's own setChecked calls.
     */
    private boolean protectFromCheckedChange;

    public FlexRadioGroup(Context context) {
        super(context);
    }

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedItemListener listener) {
        onCheckedItemListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            if (button.isChecked()) {
                // This runs before super.addView, so the new child is not yet counted and every
                // existing button is cleared; no listener is told, because the tracker is attached
                // only afterwards.
                uncheckOthers(button);
            }
            button.setOnCheckedChangeListener(checkedStateTracker);
        }
        super.addView(child, index, params);
    }

    private void uncheckOthers(CompoundButton checked) {
        protectFromCheckedChange = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != checked && child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(false);
            }
        }
        protectFromCheckedChange = false;
    }

    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a change to checked is reported; an uncheck, whether from the user or from
            // uncheckOthers, returns here.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            uncheckOthers(buttonView);
            if (onCheckedItemListener != null) {
                // Reports the view id, which is View.NO_ID (-1) for a button that was given no id.
                onCheckedItemListener.onCheckedChanged(buttonView.getId());
            }
        }
    }

    public interface OnCheckedItemListener {
        /**
         * @param checkedId the id of the checked button
         */
        void onCheckedChanged(int checkedId);
    }
}
