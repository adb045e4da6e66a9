/*
 * Handles the response for the next page of activities. The response is parsed into ActiveVo. A
 * non-empty page is appended to the shared activityItems list and currentPage advances; an empty
 * page shows a no-more toast instead. onAfter stops the load-more indicator.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.ActiveVo;

class ActivityLoadMoreCallback extends JsonResultCallback {

    final ActivityActivity activity;

    ActivityLoadMoreCallback(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        ActiveVo vo = com.alibaba.fastjson.JSON.parseObject(json, ActiveVo.class);
        // An empty page means there is nothing more. currentPage stays unchanged, so a retry asks
        // for the same page.
        if (vo.getActivitys().isEmpty()) {
            ToastUtil.showShort(activity, R.string.common_have_not_more);
        } else {
            activity.activityItems.addAll(vo.getActivitys());
            activity.activityAdapter.notifyDataSetChanged();
            // currentPage advances only after the items are appended, so the next request asks for
            // the following page.
            activity.currentPage++;
        }
    }

    @Override
    public void onFail(int stateCode, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int stateCode) {
        activity.refreshLayout.setLoadingMore(false);
    }
}
