package com.solranex.etrip.activity.mine;

/**
 * 订单刷新任务，先显示刷新状态再加载
 */
class OrderRefreshTask implements Runnable {
    private final OrderActivity activity;

    OrderRefreshTask(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set before loading; OrderRefreshCallback calls setRefreshing(false) when the request ends.
        activity.swipeLayout.setRefreshing(true);
        activity.loadOrders();
    }
}
