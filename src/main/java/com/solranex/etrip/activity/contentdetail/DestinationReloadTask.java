package com.solranex.etrip.activity.contentdetail;

/**
 * A Runnable that only calls loadComments. Its body is the same as DestinationDataReloadTask.
 */
class DestinationReloadTask implements Runnable {
	final DestinationDetailActivity activity;

	DestinationReloadTask(DestinationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadComments();
	}
}
