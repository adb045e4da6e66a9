/*
 * Shrinks each TabLayout tab to the width of its label, with a 13 dp margin on each side, once
 * padTabs has posted it after layout. The label is reached by reflection on the tab view's private
 * textView field. If that lookup fails, the stack trace is printed and the loop stops, so tabs not
 * yet visited keep their default size.
 */
package com.solranex.etrip.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.util.DensityUtils;

import java.lang.reflect.Field;

class TabPaddingRunnable implements Runnable {
  final SelfDrivingFragment owner;
  final TabLayout tabLayout;

  TabPaddingRunnable(SelfDrivingFragment owner, TabLayout tabLayout) {
    this.owner = owner;
    this.tabLayout = tabLayout;
  }

  @Override
  public void run() {
    try {
      // A TabLayout's first child is its internal strip, which holds one view per tab.
      LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);

      int padding = DensityUtils.dpToPx(tabLayout.getContext(), 13f);
      for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
        View tabView = slidingTabStrip.getChildAt(i);
        // This reads the private field textView of the support library's tab view (28.0.0 names
        // it so).
        Field textViewField = tabView.getClass().getDeclaredField("textView");
        // The field is private, so it must be made accessible before it can be read.
        textViewField.setAccessible(true);

        TextView mTextView = (TextView) textViewField.get(tabView);

        // Clearing the padding makes the tab's width equal the text width exactly.
        tabView.setPadding(0, 0, 0, 0);
        int width = mTextView.getWidth();
        // A zero width means the label has not been laid out yet; measure(0, 0) passes UNSPECIFIED
        // specs and so gives the text's natural width.
        if (width == 0) {
          mTextView.measure(0, 0);
          width = mTextView.getMeasuredWidth();
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        params.width = width;
        params.leftMargin = padding;
        params.rightMargin = padding;
        tabView.setLayoutParams(params);
        tabView.invalidate();
      }
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
