/*
 * Merges one page of travel notes from the server into TravelNotesFragment's items, page counter
 * and adapter. Page 1 clears the list and either shows the empty view or adds the notes plus a
 * trailing marker, whose loading-more flag tells loadPage whether another page may be requested.
 * Later pages are inserted before that marker. A failure turns the retry text into a button that
 * loads the same page again, and onAfter clears the loading flag.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TravelNotesItem;
import com.solranex.etrip.vo.TravelNotesVO;

import java.util.ArrayList;

class TravelNotesCallback extends JsonResultCallback {
    TravelNotesFragment fragment;
    TravelNotesCallback(TravelNotesFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onSuccess(String result) {
        TravelNotesVO vo = JSON.parseObject(result, TravelNotesVO.class);
        // A reply that parses to null leaves the list, page and adapter unchanged.
        if (vo == null) {
            return;
        }
        ArrayList<TravelNotesItem> pagedList = vo.getNotes();
        if (fragment.page == 1) {
            fragment.items.clear();
            if (pagedList.isEmpty()) {
                fragment.retryText.setText(R.string.self_nodata);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.items.addAll(pagedList);
                TravelNotesItem loadMorePResult = new TravelNotesItem();
                //没有下一页加载了
                if (pagedList.size() < fragment.pageSize) {
                    loadMorePResult.setLoadingMore(false);//防止继续触发加载
                }
                fragment.items.add(loadMorePResult);//尾部加一个正在加载的标志
                fragment.page += 1;
            }
        } else {
            // Example: with 10 notes and the marker at index 10, a page of 10 fills indexes 10 to
            // 19, and the marker moves to 20 and keeps its state because the page was full.
            fragment.items.addAll(fragment.items.size() - 1, pagedList);
            //没有下一页加载了
            if (pagedList.size() < fragment.pageSize) {
                fragment.items.get(fragment.items.size() - 1).setLoadingMore(false);
            }
            fragment.page = fragment.page + 1;
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(fragment.getContext(), errorMsg);
        fragment.showRetry(R.string.common_retry);
    }

    @Override
    public void onAfter(int errorCode) {
        fragment.loading = false;
    }

}
