/*
 * Handles the server reply for one page of destinations and merges it into the owning
 * DestinationListFragment's shared list, page counter and adapter. On page 1 it either shows the
 * empty view, or fills the list, hands up to three leading items to the parent SelfDrivingFragment
 * through fillDestinations, and appends a trailing marker item. The marker's loading-more flag
 * tells loadPage whether another page may be requested. Later pages are inserted in front of that
 * marker. onAfter clears the loading flag that loadPage set before sending the request.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DestinationListItem;
import com.solranex.etrip.vo.DestinationListVO;

import java.util.ArrayList;

class DestinationListCallback extends JsonResultCallback {
    DestinationListFragment fragment;

    DestinationListCallback(DestinationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        ArrayList<DestinationListItem> pagedList = JSON.parseObject(result, DestinationListVO.class).getDestinations();
        // page is still 1 only for the first reply after refresh reset it, and it advances only
        // when that first page is non-empty.
        if (fragment.page == 1) {
            if (pagedList == null || pagedList.isEmpty()) {
                fragment.retryText.setText(R.string.self_nodata);
                fragment.emptyView.setVisibility(View.VISIBLE);
                ((SelfDrivingFragment) fragment.getParentFragment()).fillDestinations(null);//补充空数据
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.items.addAll(pagedList);
                // A blank item kept as the last entry, whose flag loadPage reads before requesting
                // more. It keeps its constructed state unless the page was short.
                DestinationListItem loadMorePResult = new DestinationListItem();
                //没有下一页加载了
                if (pagedList.size() < fragment.pageSize) {
                    loadMorePResult.setLoadingMore(false);//防止继续触发加载
                }
                //有足够多的数据填充到父界面
                if (pagedList.size() >= 4) {
                    // Example: a full page of 10 moves items 0 to 2 to the parent and leaves 7
                    // here plus the marker. A page of 3 is passed whole to the parent and also
                    // stays in this list.
                    ArrayList<DestinationListItem> destinations = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        destinations.add(fragment.items.remove(0));//将最前端三项从本界面删除
                    }
                    ((SelfDrivingFragment) fragment.getParentFragment()).fillDestinations(destinations);//填充到父界面
                } else {
                    ((SelfDrivingFragment) fragment.getParentFragment()).fillDestinations(pagedList);
                }
                fragment.items.add(loadMorePResult);//尾部加一个正在加载的标志
                fragment.page += 1;
            }
        } else {

            // Inserting at size()-1 keeps the marker last. With 7 items and the marker at index 7,
            // ten new items take indexes 7 to 16 and the marker moves to 17.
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
