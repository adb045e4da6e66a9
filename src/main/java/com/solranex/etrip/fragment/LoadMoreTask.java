package com.solranex.etrip.fragment;

/**
 * Posted with a delay from the fragment's a() handler. It runs loadMoreComments on the UI thread.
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
