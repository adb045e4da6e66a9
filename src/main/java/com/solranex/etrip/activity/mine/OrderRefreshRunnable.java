/*
 * Runnable that calls OrderActivity.loadOrders() without touching the spinner, unlike
 * OrderRefreshTask, which sets refreshing first.
 */
package com.solranex.etrip.activity.mine;

/**
 * 订单刷新任务
 */
class OrderRefreshRunnable implements Runnable {
    private final OrderActivity activity;

    OrderRefreshRunnable(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadOrders();
    }
}
