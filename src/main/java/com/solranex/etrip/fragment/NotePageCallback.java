/*
 * Applies one collected-notes reply to NoteCollectFragment's fields. The mode captured at
 * construction decides whether the list is cleared, and whether an empty page shows the empty view
 * or a no-more toast. onAfter clears both indicators.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TravelNotesVO;

class NotePageCallback extends JsonResultCallback {

    final NoteCollectFragment fragment;
    final int mode;


    NotePageCallback(NoteCollectFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String result){
        TravelNotesVO reply = JSON.parseObject(result, TravelNotesVO.class);
        // A null notes list leaves everything as it was.
        if (reply.getNotes() != null) {//数据不为空
            if(reply.getNotes().isEmpty()){//没有更多数据
                //没的梯更多数据，看看是否第一页
                if (mode == fragment.firstPage) {
                    //如果是第一页 看看是否有数据,提示没有数据的界面
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    //不是第一页，这说没有更多数据要加载了,提示
                    ToastUtil.showShort(fragment.getActivity(), R.string.common_have_not_more);
                }
            }else {//有数据，则隐藏没有数据时候显示的界面
                fragment.emptyView.setVisibility(View.GONE);
            }
            if (mode == fragment.firstPage) {
                //刷新操作
                //清除不需要的
                fragment.items.clear();
            }
            // Nothing is added for an empty reply, so an empty refresh ends with an empty list.
            fragment.items.addAll(reply.getNotes());
            fragment.adapter.notifyDataSetChanged();
            // This advances only when the page held notes.
            if (!reply.getNotes().isEmpty()) {
                // For example, 10 notes on page 2 move currentPage to 3 for the next load-more.
                fragment.currentPage++;
            }
        }
    }

    @Override
    public void onFail(int i, String s) {
        // The failure text s is toasted as received.
        ToastUtil.showShort(this.fragment.getContext(), s);
    }

    /**
     * Refresh and load-more share this callback, so both indicators are cleared.
     */
    @Override
    public void onAfter(int i) {
        (this.fragment.refreshLayout).setRefreshing(false);
        (this.fragment.refreshLayout).setLoadingMore(false);
    }
}
