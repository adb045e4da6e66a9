/*
 * Applies one collected-trips reply to TripCollectFragment's fields. The mode passed in decides
 * replace or append, and the empty view or a no-more toast. onAfter stops both indicators of the
 * shared layout.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TripsDetailVO;

class TripPageCallback extends JsonResultCallback {

    final TripCollectFragment fragment;
    final int mode;


    TripPageCallback(TripCollectFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String result){
        TripsDetailVO reply = JSON.parseObject(result, TripsDetailVO.class);
        // A null trips list changes nothing in the fragment.
        if (reply.getTripsList() != null) {//数据不为空
            if(reply.getTripsList().isEmpty()){//没有更多数据
                //没的梯更多数据，看看是否第一页
                if (mode == fragment.firstPage) {
                    //如果是第一页 看看是否有数据,提示没有数据的界面
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    //不是第一页，这说没有更多数据要加载了,提示
                    ToastUtil.showShort(fragment.getActivity(), R.string.common_have_not_more);
                }
            }else {//有数据，则隐藏没有数据时候显示的界面
                fragment.emptyView.setVisibility(View.GONE);
            }
            if (mode == fragment.firstPage) {
                //刷新操作
                //清除不需要的
                fragment.items.clear();
            }
            // An empty reply appends nothing, so after a refresh the list stays empty.
            fragment.items.addAll(reply.getTripsList());
            fragment.adapter.notifyDataSetChanged();
            // This advances only when the page held trips.
            if (!reply.getTripsList().isEmpty()) {
                // For example, a first page of 10 trips moves currentPage from 1 to 2, which the
                // next load-more requests.
                fragment.currentPage++;
            }
        }
    }

    @Override
    public void onFail(int i, String s) {
        // The failure message s is toasted unchanged.
        ToastUtil.showShort(this.fragment.getContext(), s);
    }

    /**
     * Both indicators are cleared, because this callback serves refresh and load-more alike.
     */
    @Override
    public void onAfter(int i) {
        (this.fragment.refreshLayout).setRefreshing(false);
        (this.fragment.refreshLayout).setLoadingMore(false);
    }
}
