/*
 * Handles the station detail response for StationDetailFragment: on success it parses the JSON
 * into a StationVo, stores its station in the fragment, reveals the scroll view and go button,
 * then binds the views. A failure changes nothing, and onAfter closes the loading indicator.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.StationVo;

class StationInfoCallback extends JsonResultCallback {

    private final StationDetailFragment fragment;

    StationInfoCallback(StationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        StationVo vo = JSON.parseObject(response, StationVo.class);
        // Assigned before showStation so click handlers reading fragment.station see the object
        // that was bound.
        fragment.station = vo.getCharging_station();
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.goButton.setVisibility(View.VISIBLE);
        fragment.showStation(fragment.station);
    }

    @Override
    public void onFail(int code, String data) {
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.dismissLoading();
    }
}
