/*
 * Appends the next page of orders to OrderActivity. The response is parsed into OrderListVO, the
 * new orders are added to orderList and the adapter is refreshed. The page counter advances only
 * when orders arrived, so after an empty page the next request asks for the same page again.
 */
package com.solranex.etrip.activity.mine;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.OrderListVO;
import com.solranex.etrip.vo.OrderVO;

import java.util.ArrayList;

/**
 * 订单数据加载更多回调
 */
class OrderLoadMoreCallback extends JsonResultCallback {
    private final OrderActivity activity;

    OrderLoadMoreCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        OrderListVO orderListVO = JSON.parseObject(response, OrderListVO.class);
        ArrayList<OrderVO> moreOrders = orderListVO.getActivityOrders();
        if (moreOrders.isEmpty()) {
            ToastUtil.showShort(activity, R.string.common_have_not_more);
        } else {
            activity.orderList.addAll(moreOrders);
            activity.adapter.notifyDataSetChanged();
            activity.page++;
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        // Stops only the load-more spinner; the refresh spinner is handled by
        // OrderRefreshCallback.
        activity.swipeLayout.setLoadingMore(false);
    }
}
