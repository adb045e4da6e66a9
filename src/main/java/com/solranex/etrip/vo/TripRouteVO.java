/*
 * Holds one route entry's code, title, picture reference, distance, day count and tags, all as
 * text, plus a loadingMore flag, through plain accessors.
 */
package com.solranex.etrip.vo;

/**
 * 推荐路线列表一项；列表末尾的空项是加载更多的占位
 */
public class TripRouteVO {
    private String code;
    private String title;
    private String picUrl;
    /**
     * distance and dayNum are Strings, so any numeric use needs a parse, and comparing them as
     * text puts "9" after "10".
     */
    private String distance;
    private String dayNum;
    private String tags;
    /**
     * True on every new instance; only setLoadingMore(false) turns it off.
     */
    private boolean loadingMore = true;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
}
