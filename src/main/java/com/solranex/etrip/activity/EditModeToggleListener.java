/*
 * Each click flips the activity's editMode flag, relabels editView to match and calls
 * notifyDataSetChanged so topicAdapter rebinds its rows under the new mode.
 */
package com.solranex.etrip.activity;

import android.view.View;

class EditModeToggleListener implements View.OnClickListener {

    final EditHomePageItemActivity activity;

    EditModeToggleListener(EditHomePageItemActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if (!activity.editMode) {
            activity.editMode = true;
            // editView shows "完成" while edit mode is on and "编辑" while it is off.
            activity.editView.setText("完成");
            activity.topicAdapter.notifyDataSetChanged();
        } else {
            activity.editMode = false;
            activity.editView.setText("编辑");
            activity.topicAdapter.notifyDataSetChanged();
        }
    }
}
