package com.solranex.etrip.fragment;

class DestinationInitTask implements Runnable{

    final DestinationCollectFragment fragment;

    DestinationInitTask(DestinationCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // setRefreshing(true) runs before the first load. The false calls come later in onAfter.
        this.fragment.refreshLayout.setRefreshing(true);
        this.fragment.loadPage(this.fragment.firstPage);
    }
}
