/*
 * Carries one pushed picture entry as five text fields and an int flag, each read and written
 * through plain accessors with no validation or derived values.
 */
package com.solranex.etrip.vo;

/**
 * 首页每日推送图片；picUrl为空串时不显示
 */
public class PushImgVo {
    /**
     * An unset picUrl is null, which is not the same as the empty string.
     */
    private String picUrl;
    private String outUrl;
    private String activityCode;
    private String title;
    private String content;
    /**
     * An int rather than a boolean; it is 0 until set, and the setter stores any int given, not
     * only 0 or 1.
     */
    private int isPayEnabled;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsPayEnabled() {
        return isPayEnabled;
    }

    public void setIsPayEnabled(int isPayEnabled) {
        this.isPayEnabled = isPayEnabled;
    }
}
