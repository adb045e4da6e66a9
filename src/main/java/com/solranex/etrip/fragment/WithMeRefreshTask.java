package com.solranex.etrip.fragment;

class WithMeRefreshTask implements Runnable {
    final WithMeFragment fragment;

    WithMeRefreshTask(WithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads listType when run, so the current value is used.
        fragment.loadNextPage(fragment.listType);
    }
}
