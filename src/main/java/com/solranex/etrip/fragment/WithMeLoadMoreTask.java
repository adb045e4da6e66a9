package com.solranex.etrip.fragment;

class WithMeLoadMoreTask implements Runnable {
    final WithMeFragment fragment;

    WithMeLoadMoreTask(WithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads listType when run, so the current value is used.
        fragment.loadFirstPage(fragment.listType);
    }
}
