/*
 * Runnable whose only work is calling loadMoreOrders() on the OrderActivity it holds.
 */
package com.solranex.etrip.activity.mine;

/**
 * 订单加载更多任务
 */
class OrderLoadRunnable implements Runnable {
    private final OrderActivity activity;

    OrderLoadRunnable(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMoreOrders();
    }
}
