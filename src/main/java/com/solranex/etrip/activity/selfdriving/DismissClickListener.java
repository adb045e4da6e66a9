/*
 * Click handler that only closes the given BottomPopupWindow. It is used for cancel-style buttons
 * in the travel-note screen.
 */
package com.solranex.etrip.activity.selfdriving;

import android.view.View;

import com.solranex.etrip.photo.BottomPopupWindow;

/**
 * Listener to dismiss the {@link BottomPopupWindow}
 */
class DismissClickListener implements View.OnClickListener {
     final PostTravelNoteActivity activity;
     final BottomPopupWindow dialog;

     DismissClickListener(PostTravelNoteActivity activity,
                          BottomPopupWindow dialog) {
          this.activity = activity;
          this.dialog = dialog;
     }

     @Override
     public void onClick(View v) {
          dialog.dismiss();
     }
}
