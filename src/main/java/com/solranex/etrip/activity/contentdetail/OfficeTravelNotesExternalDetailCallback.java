/*
 * Passes the notes from a TravelNotesVO response to the OfficeTravelNotesDetailActivity adapter
 * through addExternalDetail. The failure and completion hooks do nothing, so a failed request
 * leaves the screen unchanged with no message.
 */
package com.solranex.etrip.activity.contentdetail;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.TravelNotesVO;

class OfficeTravelNotesExternalDetailCallback extends JsonResultCallback {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesExternalDetailCallback(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        TravelNotesVO travelNotes = JSON.parseObject(result, TravelNotesVO.class);
        activity.adapter.addExternalDetail(travelNotes.getNotes());
    }

    @Override
    public void onFail(int code, String errorMessage) {

    }

    @Override
    public void onAfter(int result) {

    }
}
