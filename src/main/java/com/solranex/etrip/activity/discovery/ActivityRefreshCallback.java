/*
 * Replaces the whole activity list with the server's first page, redraws it and resets the page
 * counter, and onAfter ends the pull-to-refresh indicator. A failed request leaves the current
 * list as it is and shows the server's message.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.ActiveVo;

class ActivityRefreshCallback extends JsonResultCallback {

    final ActivityActivity activity;

    ActivityRefreshCallback(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        ActiveVo vo = com.alibaba.fastjson.JSON.parseObject(json, ActiveVo.class);
        // Clearing before adding keeps a refresh from duplicating the items already shown.
        activity.activityItems.clear();
        activity.activityItems.addAll(vo.getActivitys());
        activity.activityAdapter.notifyDataSetChanged();
        // currentPage returns to 1 so load-more continues after the first page.
        activity.currentPage = 1;
    }

    @Override
    public void onFail(int stateCode, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int stateCode) {
        activity.refreshLayout.setRefreshing(false);
    }
}
