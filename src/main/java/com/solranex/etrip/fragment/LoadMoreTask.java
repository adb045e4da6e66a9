package com.solranex.etrip.fragment;

/**
 * Posted with a delay from the fragment's onLoadMore handler. It runs loadMoreComments on the UI thread.
 */
class LoadMoreTask implements Runnable {

    LoadMoreTask(StationCommentFragment f){
        fragment = f;
    }

    final StationCommentFragment fragment;

    @Override
    public void run() {
        fragment.loadMoreComments();
    }
}
