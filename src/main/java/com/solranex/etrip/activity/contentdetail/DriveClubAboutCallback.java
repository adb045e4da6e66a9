/*
 * Handles the reply to a related-clubs request for DriveClubDetailActivity. The JSON body is
 * parsed into a SelfDrivingClubListVO, and its club list is appended to the related section of the
 * detail adapter. Failures and completion do nothing here.
 */
package com.solranex.etrip.activity.contentdetail;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.SelfDrivingClubListVO;

class DriveClubAboutCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;

    DriveClubAboutCallback(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //解析jsonobject的字符串
        SelfDrivingClubListVO clubList = JSON.parseObject(json, SelfDrivingClubListVO.class);
        activity.adapter.addAboutActivity(clubList.getClubList());
    }

    @Override
    public void onFail(int id, String error) {
    }

    @Override
    public void onAfter(int id) {
    }
}
