/*
 * Holds one club's details as plain fields with getters and setters only. The counts and the
 * collected flag are all text, so callers parse or compare strings themselves.
 */
package com.solranex.etrip.vo;

/**
 * 自驾游俱乐部详情；isCollection "1"已收藏
 */
public class DriveClubDetailVO {
    private String clubCode;
    private String title;
    private String summary;
    /**
     * picUrls is one String for all pictures, and nothing here splits it.
     */
    private String picUrls;
    /**
     * commentNum and commentPraiseNum are text, so comparing them as strings puts "10" before "9".
     */
    private String commentNum;
    private String commentPraiseNum;
    /**
     * This is a String, not a boolean, so the reader must handle any other value, including null.
     */
    private String isCollection;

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

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentPraiseNum() {
        return commentPraiseNum;
    }

    public void setCommentPraiseNum(String commentPraiseNum) {
        this.commentPraiseNum = commentPraiseNum;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
}
