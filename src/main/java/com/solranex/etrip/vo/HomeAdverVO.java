/*
 * Holds one home-page activity advert as plain fields with getters and setters only.
 */
package com.solranex.etrip.vo;

/**
 * 首页活动广告
 */
public class HomeAdverVO {
    /**
     * activityCode is null until set.
     */
    private String activityCode;
    private String activityTitle;
    private String activityUrl;
    /**
     * activityContent and activityUrl are independent Strings, and nothing here chooses between
     * them.
     */
    private String activityContent;
    /**
     * This is an int rather than a boolean or String; it is 0 until set, and its allowed values
     * are not defined here.
     */
    private int isPayEnabled;

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public int getIsPayEnabled() {
        return isPayEnabled;
    }

    public void setIsPayEnabled(int isPayEnabled) {
        this.isPayEnabled = isPayEnabled;
    }
}
