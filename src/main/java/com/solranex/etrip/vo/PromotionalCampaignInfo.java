/*
 * Holds three text fields of a campaign entry, source, title and content, with plain getters and
 * setters and no checks; any field never set stays null.
 */
package com.solranex.etrip.vo;

/**
 * 充电站优惠活动
 */
public class PromotionalCampaignInfo {
    private String source;
    private String title;
    private String content;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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
}
