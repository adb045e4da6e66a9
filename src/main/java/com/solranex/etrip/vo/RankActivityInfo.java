/*
 * Pairs an activity picture with an activity link as two text fields behind plain accessors; both
 * stay null until set.
 */
package com.solranex.etrip.vo;

/**
 * 排行页的活动
 */
public class RankActivityInfo {
    private String activityPic;
    private String activityUrl;

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
