/*
 * Parses the travel-notes reply and passes its notes to the comment adapter. A null parse result
 * is skipped, and the failure and onAfter hooks do nothing.
 */
package com.solranex.etrip.activity.contentdetail;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.TravelNotesVO;

class TravelNotesCallback extends JsonResultCallback {

    final DestinationDetailActivity activity;

    TravelNotesCallback(DestinationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonStr) {
        TravelNotesVO travelNotesVO = JSON.parseObject(jsonStr, TravelNotesVO.class);
        // Stops here so getNotes is never called on a null object.
        if (travelNotesVO == null) {
            return;
        }
        // The notes go to the adapter as parsed, with no empty-list check.
        activity.commentsAdapter.bindTravelNotes(travelNotesVO.getNotes());
    }

    @Override
    public void onFail(int errId, String errMsg) {

    }

    @Override
    public void onAfter(int id) {
    }

}
