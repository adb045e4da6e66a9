/*
 * Applies one page of travel-note search results to TravelNotesListFragment's list, using the same
 * trailing blank item as the other list callbacks. Page 1 rebuilds the list, later pages go in
 * before that item, and a page shorter than pageSize clears its loading-more flag so no further
 * requests are sent. Failures show the message and a retry text, and onAfter stops the spinner and
 * clears loading.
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

class TravelNotesCallback2 extends JsonResultCallback {
    final TravelNotesListFragment fragment;

    TravelNotesCallback2(TravelNotesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        TravelNotesVO vo = JSON.parseObject(s, TravelNotesVO.class);
        // A null parse result leaves the list and page as they were.
        if (vo == null) {
            return;
        }
        ArrayList<TravelNotesItem> notesList = vo.getNotes();
        // Page 1 with no notes shows the no-data layout instead of adding the blank item.
        if (fragment.page == 1) {
            fragment.dataList.clear();
            if (notesList.isEmpty()) {
                fragment.refreshText.setText(R.string.selfsearch_nodata);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.dataList.addAll(notesList);
                TravelNotesItem item = new TravelNotesItem();
                if (notesList.size() < fragment.pageSize) {
                    item.setLoadingMore(false);
                }
                fragment.dataList.add(item);
                fragment.page++;
            }
        } else {
            // With 11 entries (10 notes plus the blank item) and 4 new notes, the notes go in at
            // index 10, the blank item moves to 14, and its flag is cleared because 4 is below 10.
            fragment.dataList.addAll(fragment.dataList.size() - 1, notesList);
            if (notesList.size() < fragment.pageSize) {
                fragment.dataList.get(fragment.dataList.size() - 1).setLoadingMore(false);
            }
            fragment.page++;
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errCode, String msg) {
        ToastUtil.showShort(fragment.getContext(), msg);
        fragment.showRetry(R.string.common_retry);
    }

    @Override
    public void onAfter(int i) {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.loading = false;
    }
}
