/*
 * Runnable that first stops the load-more indicator on OfficeTravelNotesDetailActivity and then
 * asks it for the next comment page through loadNextCommentPage.
 */
package com.solranex.etrip.activity.contentdetail;

class OfficeTravelNotesDetailRefreshRunnable implements Runnable{
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesDetailRefreshRunnable(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeLayout.setLoadingMore(false);
        activity.loadNextCommentPage();
    }
}
