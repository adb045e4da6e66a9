/*
 * Click handler for one tag in PostTravelTagActivity. Index 0 removes tagName from selectedTags.
 * Any other index adds it, subject to a duplicate check and a cap of five. Each change redraws the
 * tags with renderTags(0).
 */
package com.solranex.etrip.activity.selfdriving;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtil;

/**
 * Listener to update the selected tags
 */
class TagClickListener implements View.OnClickListener {
	final PostTravelTagActivity activity;
	final int index;
	final String tagName;

	TagClickListener(PostTravelTagActivity activity, int index,
			String tagName) {
		this.activity = activity;
		this.index = index;
		this.tagName = tagName;
	}

	@Override
	public void onClick(View v) {
		if (index == 0) {
			// remove it
			activity.selectedTags.remove(tagName);
			activity.renderTags(0);
		} else {
			// Tapping a tag that is already selected does nothing, so duplicates never enter the
			// list.
			if (!activity.selectedTags.contains(tagName)) {
				// At most five tags. With five already selected, a further tap shows a toast
				// instead of adding.
				if (activity.selectedTags.size() < 5) {
					activity.selectedTags.add(tagName);
					activity.renderTags(0);
				} else {
					ToastUtil.showShort(activity,
							activity.getString(R.string.posttravle_tag_note));
				}
			}
		}
	}
}
