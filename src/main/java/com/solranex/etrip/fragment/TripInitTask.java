package com.solranex.etrip.fragment;

class TripInitTask implements Runnable{

    final TripCollectFragment fragment;

    TripInitTask(TripCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // setRefreshing(true) runs before the first load. onAfter later passes false.
        this.fragment.refreshLayout.setRefreshing(true);
        this.fragment.loadPage(this.fragment.firstPage);
    }
}
