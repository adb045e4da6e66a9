/*
 * Shows the post/ask icon again when the bottom popup closes, undoing the hide in
 * DiscoveryFragment.showPostPopup.
 */
package com.solranex.etrip.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final DiscoveryFragment fragment;

    PopupDismissListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.newTopicIcon.setVisibility(View.VISIBLE);
    }
}
