/*
 * Applies one page of invitation records to InvitedRecordActivity. A loadType of 0 means refresh
 * and replaces the list, while 1 means load more and appends to it. The same value decides which
 * refreshLayout spinner to stop. Every successful response advances the shared activity.page
 * counter, whether or not it held a list.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.InvitedListVO;
import com.solranex.etrip.vo.InvitedVO;

import java.util.ArrayList;

/**
 * 我的邀请记录数据加载回调
 */
class InvitedRecordCallback extends JsonResultCallback {
    private final InvitedRecordActivity activity;
    /**
     * 0 for refresh and 1 for load more, as passed by InvitedRecordRefreshRunnable and
     * InvitedRecordLoadMoreRunnable.
     */
    private final int loadType;

    InvitedRecordCallback(InvitedRecordActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(String response) {
        InvitedListVO invitedListVO = JSON.parseObject(response, InvitedListVO.class);
        if (invitedListVO != null) {
            ArrayList<InvitedVO> list = invitedListVO.getBody();
            if (list != null) {
                if (loadType == 0) {
                    activity.invitedList.clear();
                }
                activity.invitedList.addAll(list);
                // The empty hint is based on the merged list, so a load-more that returns nothing
                // keeps the earlier rows and leaves the hint hidden.
                if (activity.invitedList.size() == 0) {
                    activity.inviteNoText.setVisibility(View.VISIBLE);
                } else {
                    activity.inviteNoText.setVisibility(View.GONE);
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.page++;
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        if (loadType == 0) {
            activity.refreshLayout.setRefreshing(false);
        } else if (loadType == 1) {
            activity.refreshLayout.setLoadingMore(false);
        }
    }
}
