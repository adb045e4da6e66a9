/*
 * Handles the server reply to the average-value ranking request made by RankListFragment2. On
 * success it shows the list, hides the empty layout and replaces the fragment's carList with the
 * parsed average entries. On failure it toasts the server message and sets the reload text, which
 * is what lets a tap retry. onAfter stops the swipe-refresh spinner.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankCarListVO;
import com.solranex.etrip.vo.RankCarVO;

import java.util.ArrayList;

class AvgCarCallback extends JsonResultCallback {
    final RankListFragment2 rankList;

    AvgCarCallback(RankListFragment2 f) {
        rankList = f;
    }

    @Override
    public void onSuccess(String resultCode) {
        rankList.refreshLayout.setVisibility(View.VISIBLE);
        rankList.emptyLayout.setVisibility(View.GONE);
        RankCarListVO rankCarListVO = JSON.parseObject(resultCode, RankCarListVO.class);
        ArrayList<RankCarVO> carList = rankCarListVO.getAvgElectricties();
        // If the reply has no entries, the rows from the previous load stay; nothing is cleared.
        if(carList.size() != 0) {
            rankList.carList.clear();
            rankList.carList.addAll(carList);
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
