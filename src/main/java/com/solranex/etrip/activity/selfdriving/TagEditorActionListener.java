/*
 * When the keyboard's Done action fires, it turns the text typed into PostTravelTagActivity's
 * input box into a selected tag. It uses the same duplicate check and five-tag cap as
 * TagClickListener.
 */
package com.solranex.etrip.activity.selfdriving;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtil;

/**
 * Listener handle the input when the finish button of the keyboard clicked
 */
class TagEditorActionListener implements TextView.OnEditorActionListener {
     final PostTravelTagActivity activity;

     TagEditorActionListener(PostTravelTagActivity activity) {
          this.activity = activity;
     }

     @Override
     public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          boolean isFinished = false;
          if (actionId == EditorInfo.IME_ACTION_DONE) {
               String input = activity.inputEdit.getText().toString().trim();
               // The box is cleared whether or not the tag is accepted, so a duplicate or
               // over-limit entry is dropped.
               activity.inputEdit.setText("");
               // The input is trimmed, so " hiking " is stored as "hiking". Blank text, or text
               // already present, adds nothing.
               if (!"".equals(input) && !activity.selectedTags.contains(input)) {
                    if (activity.selectedTags.size() < 5) {
                         activity.selectedTags.add(input);
                         activity.renderTags(0);
                    } else {
                         ToastUtil.showShort(activity, activity
                                 .getString(R.string.posttravle_tag_note));
                    }
               }
               // Returning true consumes the Done action. Other actions return false, so their
               // default handling proceeds.
               isFinished = true;
          }
          return isFinished;
     }
}
