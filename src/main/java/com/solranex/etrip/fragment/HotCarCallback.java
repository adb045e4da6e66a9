/*
 * Handles the top-three (medal) ranking reply for RankListFragment2. On success it shows the list,
 * hides the empty layout and replaces hotCarList with the parsed entries, then notifies the
 * adapter that all three lists share. On failure it toasts the message and sets the reload text
 * that turns on tap-to-retry. onAfter stops the swipe-refresh indicator.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankHotCarListVO;
import com.solranex.etrip.vo.RankHotCarVO;

import java.util.ArrayList;

class HotCarCallback extends JsonResultCallback {
    final RankListFragment2 rankList;

    HotCarCallback(RankListFragment2 f) {
        rankList = f;
    }

    @Override
    public void onSuccess(String resultCode) {
        rankList.refreshLayout.setVisibility(View.VISIBLE);
        rankList.emptyLayout.setVisibility(View.GONE);
        RankHotCarListVO rankCarListVO = JSON.parseObject(resultCode, RankHotCarListVO.class);
        ArrayList<RankHotCarVO> carList = rankCarListVO.getTopThreeElectricties();
        // A reply with no entries keeps the medal rows from the previous load.
        if(carList.size() != 0) {
            rankList.hotCarList.clear();
            rankList.hotCarList.addAll(carList);
            rankList.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(rankList.getContext(), s);
        rankList.reloadText.setText(R.string.common_reload);
    }

    @Override
    public void onAfter(int i) {
        AppUtils.setSwipeRefreshing(rankList.refreshLayout, false);
    }
}
