/*
 * A plain record for one charging station: an int carrier id, a code, latitude and longitude as
 * doubles, and a type string. The getters and setters only read and write these fields. Nothing
 * checks the length or content of the type string, and unset strings are null.
 */
package com.solranex.etrip.database;

/**
 * 离线数据库中的一个充电站（cs.db 的 cs_app 表一行）
 */
public class Stub {

    /** 运营商 */
    private int carr_id;
    private String cs_code;
    private double latitude;
    private double longitude;
    /** 四位标志：充电方式、归属、免费停车、24小时 */
    private String type;

    public int getCarr_id() {
        return carr_id;
    }

    public void setCarr_id(int carr_id) {
        this.carr_id = carr_id;
    }

    public String getCs_code() {
        return cs_code;
    }

    public void setCs_code(String cs_code) {
        this.cs_code = cs_code;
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
