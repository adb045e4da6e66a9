/*
 * When the topic screen's popup window is dismissed, this listener makes the activity's newButton
 * visible again.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;
import android.widget.PopupWindow;

class TopicPopupDismissListener implements PopupWindow.OnDismissListener {

    final TopicDetailActivity activity;

    TopicPopupDismissListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.newButton.setVisibility(View.VISIBLE);
    }

}
