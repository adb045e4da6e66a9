/*
 * Fills a destination header's temperature text from a weather response. It parses the JSON body,
 * reads the low and high values, and writes them into the given TextView. Failure and completion
 * callbacks do nothing.
 */
package com.solranex.etrip.adapter;

import android.widget.TextView;

import com.solranex.etrip.http.JsonResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CityDegreeCallback extends JsonResultCallback {
    final DestinationDetailAdapter adapter;
    final TextView cityText;

    CityDegreeCallback(DestinationDetailAdapter adapter, TextView cityText) {
        this.adapter = adapter;
        this.cityText = cityText;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException if either key is missing. The catch below then leaves
            // the text as it was.
            String lowDegree = jsonObject.getString("lowWd");
            String highDegree = jsonObject.getString("highWd");
            // shown as "low~high" with the unit only after the high value
            cityText.setText(lowDegree.replace("℃", "") + "~" + highDegree);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    public void onAfter(int code) {

    }
}
