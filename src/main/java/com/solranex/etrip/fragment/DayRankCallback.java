/*
 * Parses the day-ranking reply for RankListFragment2 and copies its rank items into the fragment's
 * itemList, which the shared RankAdapter2 reads. Success shows the list and hides the empty
 * layout. Failure toasts the server message and sets the reload text, which
 * RankListFragment2.onClick checks before it sends new requests. onAfter ends the refresh
 * animation.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankItemVO;
import com.solranex.etrip.vo.RankListVO;

import java.util.ArrayList;

class DayRankCallback extends JsonResultCallback {
    final RankListFragment2 rankList;

    DayRankCallback(RankListFragment2 f) {
        rankList = f;
    }

    @Override
    public void onSuccess(String resultCode) {
        rankList.refreshLayout.setVisibility(View.VISIBLE);
        rankList.emptyLayout.setVisibility(View.GONE);
        RankListVO rankListVO = JSON.parseObject(resultCode, RankListVO.class);
        ArrayList<RankItemVO> itemList = rankListVO.getRanks();
        // An empty ranks list keeps the old rows. The list is cleared just before the blank row is
        // added, so each response adds that row at most once.
        if(itemList.size() != 0) {
            rankList.itemList.clear();
            rankList.itemList.addAll(itemList);
            // A logged-out user gets no own row; a blank one keeps index 0 for the login row, as in
            // RankFirstPageCallback, so the speed rows still start at rank 1.
            if ("".equals(AppPreferences.getLoginInfo(rankList.getActivity()).getToken())) {
                rankList.itemList.add(0, new RankItemVO());
            }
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
