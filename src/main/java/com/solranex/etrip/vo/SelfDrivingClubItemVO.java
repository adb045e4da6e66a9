/*
 * Describes one club list entry with four text fields and a loadingMore flag, all reached through
 * plain accessors with no checks.
 */
package com.solranex.etrip.vo;

/**
 * 自驾游俱乐部列表一项；列表末尾的空项是加载更多的占位，loadingMore为false时不再加载
 */
public class SelfDrivingClubItemVO {
    private String clubCode;
    private String title;
    private String summary;
    private String picUrls;
    /**
     * Starts true on every new instance, so an item built without setting it reports loadingMore;
     * only setLoadingMore(false) clears it.
     */
    private boolean loadingMore = true;

    public String getClubCode() {
        return clubCode;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
}
