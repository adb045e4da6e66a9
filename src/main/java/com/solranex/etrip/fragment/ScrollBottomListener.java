/*
 * Watches the fragment's scroll view and shows the info dialog once the user nears the bottom,
 * unless the dialog-close preference is set or the rank list is hidden.
 */
package com.solranex.etrip.fragment;

import android.widget.ScrollView;

import com.solranex.etrip.custom.MyScrollView;
import com.solranex.etrip.util.AppPreferences;

/**
 * ScrollView监听滑动到了底部和Dialog关闭的情况
 */
class ScrollBottomListener implements MyScrollView.OnScrollChangedListener {
    final TripAnalysisFragment owner;

    ScrollBottomListener(TripAnalysisFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int i, int i1, int i2, int i3) {
        // Scroll offset plus height minus both paddings must reach the child's height less 200 px;
        // e.g. 1500 + 900 ≥ 2400 − 200.
        if (owner.scrollView.getScrollY() + owner.scrollView.getHeight() - owner.scrollView.getPaddingBottom() - owner.scrollView.getPaddingTop() >= owner.scrollView.getChildAt(0).getHeight() - 200) {
            boolean isDialogClose = AppPreferences.isDialogClose(owner.getActivity());
            if (!isDialogClose) {
                if (owner.showResultList) {
                    owner.showInfoDialog(owner.getActivity());
                    // Removing the listener stops further dialogs until updateViews registers a
                    // new one.
                    owner.scrollView.setOnScrollChangedListener(null);//取消滑动监听
                }
            }
        }
    }
}
