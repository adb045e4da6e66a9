package com.solranex.etrip.fragment;

class InitialRefreshTask implements Runnable {

    InitialRefreshTask(StationCommentFragment f) {
        fragment = f;
    }

    final StationCommentFragment fragment;

    @Override
    public void run() {
        // setRefreshing(true) here pairs with the setRefreshing(false) calls in CommentRefreshCallback.onAfter and in the
        // offline path of refreshComments.
        fragment.refreshLayout.setRefreshing(true);
        fragment.refreshComments();
    }
}
