/*
 * Toggles a question-detail comment between a four-line preview and its full text, using the
 * show-all label's current text as the state. "显示全部" expands the text and switches the label to
 * "收起", "收起" collapses it back, and any other label does nothing.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {

	final QuestionDetailAdapter2 owner;

	final QuestionDetailAdapter2.CommentViewHolder holder;

	ExpandToggleClickListener(QuestionDetailAdapter2 owner, QuestionDetailAdapter2.CommentViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (holder.showAllText.getText().equals("显示全部")) {
			holder.contentText.setMaxLines(10000);
			holder.showAllText.setText("收起");
		} else if (holder.showAllText.getText().equals("收起")) {
			holder.contentText.setMaxLines(4);
			holder.showAllText.setText("显示全部");
		}
	}

}
