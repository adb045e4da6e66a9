/*
 * Data holder for one banner, with a plain getter and setter for each field.
 */
package com.solranex.etrip.vo;

/**
 * 轮播图一项：picUrl图片，url链接，type跳转类型，actionCode跳转对象
 */
public class BannersItem {
    private String picUrl;
    private String url;
    private String title;
    /**
     * An int that reads 0 when not set; this class does not interpret it.
     */
    private int type;
    private String actionCode;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }
}
