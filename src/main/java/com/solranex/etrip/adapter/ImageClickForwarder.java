/*
 * Forwards a click to the CommentsAdapter's onImageClickListener, reading it at click time so a
 * listener set after binding is still used. It does nothing while none is set.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class ImageClickForwarder implements View.OnClickListener {

	final CommentsAdapter adapter;

	ImageClickForwarder(CommentsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (this.adapter.onImageClickListener != null) {
			this.adapter.onImageClickListener.onImageClick(view);
		}
	}

}
