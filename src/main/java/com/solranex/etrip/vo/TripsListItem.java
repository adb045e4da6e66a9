/*
 * Holds one trip list entry, code, title, picture reference, a mark number, day count, tags,
 * distance and route text, plus a loadingMore flag, all behind plain accessors that store values
 * as given.
 */
package com.solranex.etrip.vo;

/**
 * 路线列表一项；mark 1实测 2自驾 3推荐，route为逗号分隔的途经地；列表末尾的空项是加载更多的占位
 */
public class TripsListItem {
    private String tripCode;
    private String title;
    private String picUrl;
    /**
     * An int that is 0 until set; the setter accepts any int, so unlisted values pass through
     * unchanged.
     */
    private int mark;
    private String dayNum;
    private String tags;
    private String distance;
    /**
     * A single String, null until set, so check it before splitting it.
     */
    private String route;
    /**
     * Defaults to true for each new instance, so a plain new item reports loadingMore; only
     * setLoadingMore(false) clears it.
     */
    private boolean loadingMore = true;

    public String getTripCode() {
        return tripCode;
    }

    public void setTripCode(String tripCode) {
        this.tripCode = tripCode;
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

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
}
