/*
 * Handles each later-page response. New rows are inserted just before the footer item. An empty
 * page turns the footer's loading-more flag off, so loadNextPage sends nothing more.
 */
package com.solranex.etrip.activity.rank;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankCarListVO;
import com.solranex.etrip.vo.RankCarVO;

import java.util.List;

class LoadMoreCallback extends JsonResultCallback {

    final RankCarAvgActivity activity;

    LoadMoreCallback(RankCarAvgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        RankCarListVO rankCarListVO = JSON.parseObject(response, RankCarListVO.class);
        List<RankCarVO> carVOList = rankCarListVO.getAvgElectricties();
        if (carVOList.isEmpty()) {
            activity.carList.get(activity.carList.size() - 1).setLoadingMore(false);
        } else {
            // Inserting at size - 1 keeps the footer last. For example, with 10 rows plus the
            // footer (size 11), the next 10 rows take indices 10–19 and the footer moves to 20.
            activity.carList.addAll(activity.carList.size() - 1, carVOList);
            activity.page++;
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int statusCode, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        // Cleared here rather than in onSuccess. Because onFail leaves page unchanged, the next
        // scroll to the end asks for the same page again.
        activity.loading = false;
    }
}
