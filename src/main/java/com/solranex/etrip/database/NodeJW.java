/*
 * Holds one latitude and longitude pair as doubles, with plain getters and setters and no
 * validation; both are 0.0 until set.
 */
package com.solranex.etrip.database;

/**
 * 行程轨迹上的一个经纬度点，随行程提交给服务器
 */
public class NodeJW {

    private double mLatitude;
    private double mLongitude;

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }
}
