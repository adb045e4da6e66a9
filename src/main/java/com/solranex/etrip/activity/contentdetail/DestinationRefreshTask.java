package com.solranex.etrip.activity.contentdetail;

/**
 * A Runnable that clears the loading flag before it calls loadMoreComments.
 */
class DestinationRefreshTask implements Runnable {
	final DestinationDetailActivity activity;

	DestinationRefreshTask(DestinationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setLoadingMore(false);
		activity.loadMoreComments();
	}
}
