/*
 * Handles the first-page travel notes reply. The parsed notes replace the activity's list, the
 * adapter is refreshed, and page is reset to 1, so the next-page counting starts again from here.
 */
package com.solranex.etrip.activity.selfdriving;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TravelNotesVO;

class TravelsMainNotesLoadCallback extends JsonResultCallback {

    final TravelsMainActivity activity;

    TravelsMainNotesLoadCallback(TravelsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        TravelNotesVO travelsVO = JSON.parseObject(result, TravelNotesVO.class);
        // Clearing before adding makes a refresh replace the old notes instead of duplicating
        // them.
        activity.notes.clear();
        activity.notes.addAll(travelsVO.getNotes());
        activity.adapter.notifyDataSetChanged();
        activity.page = 1;
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        // Stops the spinner that TravelsMainLoadingRunnable turned on.
        activity.refreshLayout.setRefreshing(false);
    }
}
