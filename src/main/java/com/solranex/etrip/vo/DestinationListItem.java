/*
 * Describes one destination row in a list: code, name, tags, description, reason and pictures as
 * strings, coordinates as doubles and two counts as ints. The numeric fields default to 0 and the
 * strings to null when their setters are not called.
 */
package com.solranex.etrip.vo;

public class DestinationListItem {

    private String dtCode;
    private String dtName;
    private String dtTags;
    private String dtDesc;
    private String dtRmReason;
    private String dtPics;
    /**
     * Doubles here, while DestinationDetailVO keeps the same coordinates as strings, so moving
     * values between the two needs conversion.
     */
    private double dtLng;
    private double dtLat;
    private int dtWantNum;
    /**
     * An int here, but a string defaulting to "0" in DestinationDetailVO.
     */
    private int hasActivity;
    /**
     * Starts true; the accessors drop the is prefix, so the pair is isLoadingMore and
     * setLoadingMore.
     */
    private boolean isLoadingMore = true;

    public String getDtCode() {
        return dtCode;
    }

    public void setDtCode(String dtCode) {
        this.dtCode = dtCode;
    }

    public String getDtName() {
        return dtName;
    }

    public void setDtName(String dtName) {
        this.dtName = dtName;
    }

    public String getDtTags() {
        return dtTags;
    }

    public void setDtTags(String dtTags) {
        this.dtTags = dtTags;
    }

    public String getDtDesc() {
        return dtDesc;
    }

    public void setDtDesc(String dtDesc) {
        this.dtDesc = dtDesc;
    }

    public double getDtLat() {
        return dtLat;
    }

    public void setDtLat(double dtLat) {
        this.dtLat = dtLat;
    }

    public double getDtLng() {
        return dtLng;
    }

    public void setDtLng(double dtLng) {
        this.dtLng = dtLng;
    }

    public String getDtPics() {
        return dtPics;
    }

    public void setDtPics(String dtPics) {
        this.dtPics = dtPics;
    }

    public String getDtRmReason() {
        return dtRmReason;
    }

    public void setDtRmReason(String dtRmReason) {
        this.dtRmReason = dtRmReason;
    }

    public int getDtWantNum() {
        return dtWantNum;
    }

    public void setDtWantNum(int dtWantNum) {
        this.dtWantNum = dtWantNum;
    }

    public int getHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(int hasActivity) {
        this.hasActivity = hasActivity;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }
}
