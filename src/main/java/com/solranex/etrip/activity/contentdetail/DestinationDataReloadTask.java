package com.solranex.etrip.activity.contentdetail;

/**
 * A Runnable that only calls loadComments. Its body is the same as DestinationReloadTask.
 */
class DestinationDataReloadTask implements Runnable {
	final DestinationDetailActivity activity;

	DestinationDataReloadTask(DestinationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadComments();
	}
}
