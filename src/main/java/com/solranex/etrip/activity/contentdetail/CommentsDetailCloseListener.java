/*
 * Closes the comments detail screen when the attached view is clicked, by finishing its activity.
 */
package com.solranex.etrip.activity.contentdetail;

import android.view.View;

class CommentsDetailCloseListener implements View.OnClickListener {
	final CommentsDetailActivity activity;

	CommentsDetailCloseListener(CommentsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
