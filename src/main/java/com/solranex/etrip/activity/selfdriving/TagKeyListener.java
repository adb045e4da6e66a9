package com.solranex.etrip.activity.selfdriving;

import android.view.KeyEvent;
import android.view.View;

/**
 * Listener removing the last tag when delete is pressed on an empty input
 */
class TagKeyListener implements View.OnKeyListener {
	final PostTravelTagActivity activity;

	TagKeyListener(PostTravelTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean isFinished = false;
		// Only key-down counts, so one press removes one tag rather than two.
		if (keyCode == KeyEvent.KEYCODE_DEL
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			String input = activity.inputEdit.getText().toString().trim();
			// Delete on an empty box removes the last tag and is consumed. With text present it
			// returns false, so the character is deleted normally.
			if (input.equals("")) {
				if (activity.selectedTags != null
						&& !activity.selectedTags.isEmpty()) {
					// remove the last tag
					activity.selectedTags.remove(activity.selectedTags.size() - 1);
					activity.renderTags(0);
				}
				isFinished = true;
			}
		}
		return isFinished;
	}

}
