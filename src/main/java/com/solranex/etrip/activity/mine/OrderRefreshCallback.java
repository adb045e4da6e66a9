/*
 * Replaces OrderActivity's order list with freshly loaded orders and shows or hides the tvNoData
 * hint to match.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.OrderListVO;
import com.solranex.etrip.vo.OrderVO;

import java.util.ArrayList;

/**
 * 订单界面刷新数据回调
 */
class OrderRefreshCallback extends JsonResultCallback {
    private final OrderActivity activity;

    OrderRefreshCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        OrderListVO orderListVO = JSON.parseObject(response, OrderListVO.class);
        ArrayList<OrderVO> newOrders = orderListVO.getActivityOrders();
        // An empty result shows the hint but leaves orderList, the adapter and page untouched, so
        // rows from an earlier load stay in the list.
        if (newOrders.isEmpty()) {
            activity.tvNoData.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space the hint takes in the layout, unlike the GONE used for the
            // invitation hint.
            activity.tvNoData.setVisibility(View.INVISIBLE);
            activity.orderList.clear();
            activity.orderList.addAll(newOrders);
            activity.adapter.notifyDataSetChanged();
            activity.page++;
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    /**
     * Ends the pull-to-refresh spinner, which OrderRefreshTask turns on before it starts loading.
     */
    @Override
    public void onAfter(int code) {
        activity.swipeLayout.setRefreshing(false);
    }
}
