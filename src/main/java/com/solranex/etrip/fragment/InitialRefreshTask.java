package com.solranex.etrip.fragment;

class InitialRefreshTask implements Runnable {

    InitialRefreshTask(StationCommentFragment f) {
        fragment = f;
    }

    final StationCommentFragment fragment;

    @Override
    public void run() {
        // d(true) here pairs with the d(false) calls in CommentRefreshCallback.onAfter and in the
        // offline path of refreshComments.
        fragment.refreshLayout.d(true);
        fragment.refreshComments();
    }
}
