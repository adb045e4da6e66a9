/*
 * Data holder for one activity's detail, with a plain getter and setter for each field.
 */
package com.solranex.etrip.vo;

/**
 * 活动详情
 */
public class ActivityDetailVO {
    private String activityCode;
    private String activityTitle;
    private String activityContent;
    private String activityUrl;
    private String activityPic;
    /**
     * The comment and praise counts are ints that read 0 when not set.
     */
    private int commentNum;
    private int commentPraiseNum;
    /**
     * Kept as a string rather than a boolean, so callers compare text to decide; an unset value is
     * null, and the getter keeps the Is in its name.
     */
    private String isPayEnabled;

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

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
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

    public String getIsPayEnabled() {
        return isPayEnabled;
    }

    public void setIsPayEnabled(String isPayEnabled) {
        this.isPayEnabled = isPayEnabled;
    }
}
