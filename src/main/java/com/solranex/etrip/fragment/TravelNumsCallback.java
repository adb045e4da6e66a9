/*
 * Handles the daily travel-number response. It reads "startNum" and "endNum" as strings, stores
 * them on the fragment and passes them to showTravelNumbers, which parses them and starts the
 * counting. Malformed JSON is only printed, leaving the count untouched. onFail shows the server
 * message as a short toast.
 */
package com.solranex.etrip.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class TravelNumsCallback extends JsonResultCallback {
    final HomeFragment fragment;
    TravelNumsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject resultObj;
        try {
            resultObj = new JSONObject(s);
            fragment.startNum = resultObj.getString("startNum");
            fragment.endNum = resultObj.getString("endNum");
            fragment.showTravelNumbers(fragment.startNum, fragment.endNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int responseCode, String mess) {
        ToastUtil.showShort(fragment.getActivity(), mess);
    }

    @Override
    public void onAfter(int responseCode) {
    }
}
