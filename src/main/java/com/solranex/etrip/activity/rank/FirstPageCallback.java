/*
 * Handles the response to the page-one request: parses the JSON into RankCarListVO, replaces the
 * activity's rows and appends one trailing RankCarVO that serves as the load-more footer. It
 * writes straight into RankCarAvgActivity's package-visible fields (carList, page, loading and the
 * views) and then notifies the adapter. On failure it turns the refresh text into a retry button,
 * and onAfter stops the swipe spinner.
 */
package com.solranex.etrip.activity.rank;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankCarListVO;
import com.solranex.etrip.vo.RankCarVO;

import java.util.List;

class FirstPageCallback extends JsonResultCallback {

    final RankCarAvgActivity activity;

    FirstPageCallback(RankCarAvgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        RankCarListVO rankCarListVO = JSON.parseObject(response, RankCarListVO.class);
        List<RankCarVO> carVOList = rankCarListVO.getAvgElectricties();
        // Cleared before the empty check, so a refresh that returns nothing also removes the old
        // rows.
        activity.carList.clear();
        if (carVOList.isEmpty()) {
            // No rows means no footer is added, and loadNextPage then returns early because
            // carList is empty.
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.refreshText.setText(R.string.rank_nodata);
        } else {
            activity.carList.addAll(carVOList);
            //处理加载更多
            RankCarVO moreVO = new RankCarVO();
            // Fewer rows than the page size of 10 sent by loadFirstPage means there is no further
            // page. For example, 7 rows give a footer with loading-more off. A full page of 10
            // leaves the footer at the RankCarVO default.
            if (carVOList.size() < 10) {
                moreVO.setLoadingMore(false);
            }
            activity.carList.add(moreVO);

            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.timeText.setText(activity.getString(R.string.activity_rank_time, rankCarListVO.getsDate(), rankCarListVO.geteDate()));

            activity.noDataLayout.setVisibility(View.GONE);
            // loadFirstPage reset page to 1, so it becomes 2 here and the next scroll request asks
            // for the second page.
            activity.page++;
        }
        // Cleared only on success; after onFail, loading stays true until a retry reloads page
        // one.
        activity.loading = false;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int statusCode, String error) {
        ToastUtil.showShort(activity, error);
        activity.refreshText.setText(R.string.common_reload);
        // The retry listener reaches the activity through this callback's activity field.
        activity.refreshText.setOnClickListener(new RetryFirstPageListener(this));
    }

    @Override
    public void onAfter(int id) {
        AppUtils.setSwipeRefreshing(activity.refreshLayout, false);
    }
}
