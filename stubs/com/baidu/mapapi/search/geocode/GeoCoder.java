// Stands in for com.baidu.mapapi.search.geocode.GeoCoder of the Baidu Map SDK (not served by any
// registry). A reverse geocode answers, on the main thread, with the address of the nearest place
// of the stand-in's place list (search.core.PlaceList) within 50 km, else "not found".
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private static final double MAX_DISTANCE = 50000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        PlaceList.Place place = PlaceList.nearest(option.location, MAX_DISTANCE);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
            address.province = place.province;
            address.city = place.city;
            address.district = place.district;
            address.street = place.address;
            result.addressDetail = address;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
