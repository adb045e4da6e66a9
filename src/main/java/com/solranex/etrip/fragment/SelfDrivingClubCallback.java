/*
 * Handles one page of the self-driving club list for SelfDrivingFragment2, writing into its
 * clubItems, page counter and clubAdapter. Page 1 clears the list, then either shows the empty
 * view or adds the items plus a trailing marker whose loading-more flag tells loadPage whether to
 * request more. Later pages go in before the marker. A failure turns the retry text into a button
 * that reloads both header and page, and onAfter clears the loading flag.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.SelfDrivingClubItemVO;
import com.solranex.etrip.vo.SelfDrivingClubListVO;

import java.util.ArrayList;

class SelfDrivingClubCallback extends JsonResultCallback {

    SelfDrivingFragment2 fragment;

    SelfDrivingClubCallback(SelfDrivingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        ArrayList<SelfDrivingClubItemVO> pagedList=JSON.parseObject(json,SelfDrivingClubListVO.class).getClubList();
        // Page 1 here means the first reply since refresh, and a non-empty page 1 moves the
        // counter to 2.
        if (fragment.page == 1) {
            fragment.clubItems.clear();
            if (pagedList.isEmpty()) {
                fragment.retryText.setText(R.string.self_nodata);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.clubItems.addAll(pagedList);
                SelfDrivingClubItemVO loadMorePResult = new SelfDrivingClubItemVO();
                //没有下一页加载了
                if (pagedList.size() < fragment.pageSize) {
                    loadMorePResult.setLoadingMore(false);//防止继续触发加载
                }
                fragment.clubItems.add(loadMorePResult);//尾部加一个正在加载的标志
                fragment.page += 1;
            }
        } else {
            // Inserts before the marker. With 10 clubs and the marker at index 10, a short page of
            // 4 fills indexes 10 to 13, and the marker moves to 14 and is set to false.
            fragment.clubItems.addAll(fragment.clubItems.size() - 1, pagedList);
            //没有下一页加载了
            if (pagedList.size() < fragment.pageSize) {
                fragment.clubItems.get(fragment.clubItems.size() - 1).setLoadingMore(false);
            }
            fragment.page = fragment.page + 1;
        }
        fragment.clubAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(fragment.getContext(), errorMsg);
        fragment.retryText.setText(R.string.common_retry);
        fragment.retryText.setOnClickListener(new SelfDrivingClubRetryClickListener(this));
    }

    @Override
    public void onAfter(int errorCode) {
        fragment.loading = false;
    }

}
