/*
 * Carries one update record for a charging station, an operation flag, station code, carrier id,
 * coordinates and type, all stored as given by plain setters.
 */
package com.solranex.etrip.vo;

/**
 * 离线充电站数据的一条更新；optFlag "1"新增 "2"删除
 */
public class StubUpdateItem {
    /**
     * Text, not a number, so compare it with equals; it is null until set.
     */
    private String optFlag;
    private String chargingStationCode;
    private int carrierId;
    /**
     * Latitude and longitude default to 0.0, which is also a valid coordinate, so an unset
     * position cannot be told from a real one at 0.
     */
    private double latitude;
    private double longitude;
    private String type;

    public String getOptFlag() {
        return optFlag;
    }

    public void setOptFlag(String optFlag) {
        this.optFlag = optFlag;
    }

    public String getChargingStationCode() {
        return chargingStationCode;
    }

    public void setChargingStationCode(String chargingStationCode) {
        this.chargingStationCode = chargingStationCode;
    }

    public int getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
