/*
 * Handles a load-more reply for RankListFragment. An empty page turns off loading on the trailing
 * marker row, so no further requests follow. Otherwise the ranks are inserted just before that row
 * and page advances. Errors are toasted, and onAfter clears loading so the next scroll may request
 * again.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.RankItemVO;
import com.solranex.etrip.vo.RankListVO;

class RankNextPageCallback extends JsonResultCallback {
    final RankListFragment owner;

    RankNextPageCallback(RankListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String jsonString) {
        RankListVO listVO = JSON.parseObject(jsonString, RankListVO.class);
        if (listVO.getRanks().isEmpty()) {
            // The last element is the marker row added by RankFirstPageCallback.
            RankItemVO loadMore = owner.rankItems.get(owner.rankItems.size() - 1);
            loadMore.setLoadingMore(false);
        } else {
            // Example: 11 rows (10 ranks plus the marker) and 10 new ranks are inserted at index
            // 10, leaving the marker at index 20.
            owner.rankItems.addAll(owner.rankItems.size() - 1, listVO.getRanks());
            owner.page ++;
        }
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(owner.getContext(), errorMsg);
    }

    @Override
    public void onAfter(int id) {
        // Clears the flag that loadNextPage set before sending.
        owner.loading = false;
    }
}
