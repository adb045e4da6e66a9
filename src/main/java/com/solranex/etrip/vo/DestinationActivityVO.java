/*
 * Holds one activity shown on a destination page as plain fields with getters and setters only. It
 * has the same fields as OneTravelActivityVO but no shared type.
 */
package com.solranex.etrip.vo;

/**
 * 目的地详情里的活动
 */
public class DestinationActivityVO {
    /**
     * activityCode is the only field that identifies the activity, and it is null until set.
     */
    private String activityCode;
    private String activityTitle;
    private String activityPic;
    /**
     * The start and end times are text, and endTime is separate from endTimeMillis; setting one
     * does not update the other.
     */
    private String startTime;
    private String endTime;
    private long endTimeMillis;
    /**
     * hits is text, not a number.
     */
    private String hits;
    /**
     * status is a bare int whose values are not defined here; it is 0 until set.
     */
    private int status;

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

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
