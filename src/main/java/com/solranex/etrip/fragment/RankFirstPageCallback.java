/*
 * Handles the page-one reply for RankListFragment. It clears rankItems, then either shows the
 * empty layout with no-data text or builds the rows. The rows are the ranks, with a blank first
 * row added when the stored login token is an empty string and the first row dropped when isFrom
 * is 1, followed by a trailing RankItemVO that serves as the load-more row. Inside a RankActivity
 * with a car type, the reply's average is passed to the activity. On failure the reload text
 * becomes a retry button, and onAfter stops the SwipeRefreshLayout spinner.
 */
package com.solranex.etrip.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.rank.RankActivity;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankItemVO;
import com.solranex.etrip.vo.RankListVO;

class RankFirstPageCallback extends JsonResultCallback {
    final RankListFragment owner;

    RankFirstPageCallback(RankListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String jsonString) {
        RankListVO listVO = JSON.parseObject(jsonString, RankListVO.class);
        // Cleared before both branches so an empty reply also removes the rows of an earlier load.
        owner.rankItems.clear();
        if (listVO.getRanks().isEmpty()) {
            owner.emptyLayout.setVisibility(View.VISIBLE);
            owner.reloadView.setText(R.string.rank_nodata);
        } else {
            owner.rankItems.addAll(listVO.getRanks());
            if ("".equals(AppPreferences.getLoginInfo(owner.getActivity()).getToken())) {
                // Inserts a blank RankItemVO at index 0, ahead of the ranks.
                owner.rankItems.add(0, new RankItemVO());
            }
            if(owner.isFrom == 1) {
                // Drops whatever is at index 0: the blank row if one was just added, otherwise the
                // first rank. Example: 3 ranks with an empty token and isFrom 1 end as the same 3
                // ranks.
                owner.rankItems.remove(0);
            }
            RankItemVO loadMore = new RankItemVO();
            // With fewer than 10 ranks the trailing row has loading turned off.
            // RankListFragment.loadNextPage checks this flag on the last row, so no load-more
            // request is sent. Example: 7 ranks gives false.
            if(listVO.getRanks().size() < 10) {
                loadMore.setLoadingMore(false);
            }
            // Always last, so RankNextPageCallback can insert before it and read it at size - 1.
            owner.rankItems.add(loadMore);

            FragmentActivity activity = owner.getActivity();
            // getActivity can return another host or null; instanceof is false for null, so
            // nothing is called then.
            if (activity instanceof RankActivity && !"".equals(owner.carTypeCode)) {
                ((RankActivity) activity).showAvgData(listVO.getAverage());
            }
            owner.emptyLayout.setVisibility(View.GONE);
            // page goes from 1 to 2, ready for the first load-more.
            owner.page++;
        }
        // loadFirstPage set loading to true, and clearing it here lets RankScrollListener start
        // load-more. onFail does not clear it, so after a failed first load, load-more stays off
        // until a reload succeeds.
        owner.loading = false;
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(owner.getContext(), errorMsg);
        owner.reloadView.setText(R.string.common_reload);
        // The listener reaches the fragment through this callback's owner field.
        owner.reloadView.setOnClickListener(new RankReloadClickListener(this));
    }

    @Override
    public void onAfter(int id) {
        // Runs after the reply is handled, stopping the swipe spinner.
        AppUtils.setSwipeRefreshing(owner.refreshLayout, false);
    }
}
