/*
 * Holds one guide-list entry as plain fields with getters and setters only. The two counters are
 * text, so any arithmetic or sorting on them needs parsing by the caller.
 */
package com.solranex.etrip.vo;

/**
 * 攻略列表一项；picsUrl为逗号分隔的图片地址
 */
public class CommunityArticleItem {
    private String articleCode;
    private String articleTitle;
    private String articleSummary;
    private String articleUrl;
    /**
     * tags is one String, not a list, and no split or format is applied to it here.
     */
    private String tags;
    /**
     * All pictures share one String, and handling an empty or null value is left to the reader.
     */
    private String picsUrl;
    /**
     * The counts are stored as Strings, so "10" sorts before "9" when compared as text; parse them
     * before ordering.
     */
    private String collectNum;
    private String viewNum;
    /**
     * This is false until set, so an entry that was never set reads as not collected.
     */
    private boolean currentUserCollected;

    public String getArticleCode() {
        return articleCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleSummary() {
        return articleSummary;
    }

    public void setArticleSummary(String articleSummary) {
        this.articleSummary = articleSummary;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPicsUrl() {
        return picsUrl;
    }

    public void setPicsUrl(String picsUrl) {
        this.picsUrl = picsUrl;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public boolean isCurrentUserCollected() {
        return currentUserCollected;
    }

    public void setCurrentUserCollected(boolean currentUserCollected) {
        this.currentUserCollected = currentUserCollected;
    }
}
