package com.solranex.etrip.activity.contentdetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtil;

/**
 * Shows the live character count of the comment box and caps its length: 2000 for a comment, 1000
 * for a reply.
 */
class ArticleCommentWatcher implements TextWatcher {
	final ArticleDetailActivity activity;

	ArticleCommentWatcher(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.leftSizeText
				.setText(activity.isNewComment ? s.length() + "/2000" : s.length()
						+ "/1000");
		// For example, pasting 2005 characters in comment mode cuts the text to 2000, moves the
		// cursor to the end and shows a toast. Setting the text runs this watcher again, and the
		// text then passes the check.
		if (activity.isNewComment && s.length() > 2000) {
			activity.commentEdit.setText(s.toString().substring(0, 2000));
			activity.commentEdit.setSelection(2000);
			ToastUtil.showShort(activity, activity.getResources()
					.getString(R.string.reply_size_limit));
		}
		if (!activity.isNewComment && s.length() > 1000) {
			activity.commentEdit.setText(s.toString().substring(0, 1000));
			activity.commentEdit.setSelection(1000);
			ToastUtil.showShort(activity, activity.getResources()
					.getString(R.string.reply_size_limit));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
