/*
 * Handles the city-temperature response. On success it parses the JSON body's "city" and "degree"
 * strings and writes them into the temperature view as "city degree℃". Only after that does it
 * attach a click listener that logs a statistics event.
 */
package com.solranex.etrip.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.solranex.etrip.http.JsonResultCallback;

class CityDegreeCallback extends JsonResultCallback {
    final HomeFragment fragment;

    CityDegreeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject resultObj = new JSONObject(s);
            String cityName = resultObj.getString("city");
            String degree = resultObj.getString("degree");
            fragment.temperatureView.setText(cityName + " " + degree + "℃");
            fragment.temperatureView.setOnClickListener(new CityDegreeClickListener(this));
        } catch (JSONException e) {
            // A missing key or malformed body is only printed, so the view keeps its previous text
            // and gets no click listener.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int responseCode, String mess) {
    }

    @Override
    public void onAfter(int responseCode) {
    }
}
