/*
 * Holds the data for one detail page as plain fields with getters and setters only. Unlike
 * CheckPayVo and HomeAdverVO, its pay flag is a boolean.
 */
package com.solranex.etrip.vo;

/**
 * H5详情页（文章或活动）的显示数据；type "0"活动 "1"文章
 */
public class H5DetailVO {
    private String code;
    private String title;
    private String shortContent;
    /**
     * url and data are separate fields, and setting one leaves the other null.
     */
    private String url;
    /**
     * data is a single String whose format is not fixed here.
     */
    private String data;
    /**
     * type is text, so compare it with equals, not ==.
     */
    private String type;
    /**
     * The counts are ints and are 0 until set.
     */
    private int commentNum;
    private int commentPraiseNum;
    /**
     * Both flags default to false, so a page that was never set reads as not collected and not
     * payable.
     */
    private boolean collecte;
    private boolean payEnabled;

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

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentPraiseNum() {
        return commentPraiseNum;
    }

    public void setCommentPraiseNum(int commentPraiseNum) {
        this.commentPraiseNum = commentPraiseNum;
    }

    public boolean isCollecte() {
        return collecte;
    }

    public void setCollecte(boolean collecte) {
        this.collecte = collecte;
    }

    public boolean isPayEnabled() {
        return payEnabled;
    }

    public void setPayEnabled(boolean payEnabled) {
        this.payEnabled = payEnabled;
    }
}
