package com.solranex.etrip.activity.contentdetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtil;

/**
 * Shows the live character count of the destination comment box and caps its length: 2000 for a
 * comment, 1000 for a reply.
 */
class DestinationCommentWatcher implements TextWatcher {
	final DestinationDetailActivity activity;

	DestinationCommentWatcher(DestinationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.leftSizeTv
				.setText(activity.isTopLevelComment ? s.length() + "/2000" : s.length()
						+ "/1000");
		// For example, pasting 1003 characters in reply mode cuts the text to 1000, moves the
		// cursor to the end and shows a toast. Setting the text runs this watcher again, and the
		// shorter text then passes.
		if (activity.isTopLevelComment && s.length() > 2000) {
			activity.commentEt.setText(s.toString().substring(0, 2000));
			activity.commentEt.setSelection(2000);
			ToastUtil.showShort(activity, activity.getResources()
					.getString(R.string.reply_size_limit));
		}
		if (!activity.isTopLevelComment && s.length() > 1000) {
			activity.commentEt.setText(s.toString().substring(0, 1000));
			activity.commentEt.setSelection(1000);
			ToastUtil.showShort(activity, activity.getResources()
					.getString(R.string.reply_size_limit));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
