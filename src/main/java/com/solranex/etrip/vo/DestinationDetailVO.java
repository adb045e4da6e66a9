/*
 * Describes one destination for a detail view: identifiers, text, coordinates and address, several
 * counts, an optional DestinationActivityVO and two int flags for the current user. Every value
 * except the two flags is a string, including coordinates and counts, whereas DestinationListItem
 * stores coordinates as doubles and counts as ints. Each accessor stores or returns its field as
 * is.
 */
package com.solranex.etrip.vo;

public class DestinationDetailVO {
    private String dtCode;
    private String dtName;
    private String dtTags;
    private String dtDesc;
    /**
     * Defaults to a fixed URL string rather than null, so a caller that never sets it still gets a
     * non-empty value; setDtPics(null) removes that default.
     */
    private String dtPics = "https://www.baidu.com";
    /**
     * Longitude and latitude are strings here; convert them before numeric use, and note that
     * Double.parseDouble throws on a null or non-numeric value.
     */
    private String dtLng;
    private String dtLat;
    private String dtAddress;

    private String dtWantNum;
    /**
     * Defaults to the string "0" rather than null, so it has a value before any setter runs;
     * nothing in this class keeps it in step with the activity field.
     */
    private String hasActivity = "0";
    private String dtRmReason;
    /**
     * Null unless set; check it even when hasActivity is not "0", since the class does not link
     * the two.
     */
    private DestinationActivityVO activity;

    private String collectNum;
    private String commentNum;
    private String commentPraiseNum;
    private String praiseNum;

    /**
     * Explicitly 0, the same as the int default; the setters store any int, as no range is
     * checked.
     */
    private int currentUserCollected = 0;
    private int currentUserBeenThere = 0;


    public String getDtCode() {
        return dtCode;
    }

    public void setDtCode(String dtCode) {
        this.dtCode = dtCode;
    }

    public String getDtName() {
        return dtName;
    }

    public void setDtName(String dtName) {
        this.dtName = dtName;
    }

    public String getDtTags() {
        return dtTags;
    }

    public void setDtTags(String dtTags) {
        this.dtTags = dtTags;
    }

    public String getDtDesc() {
        return dtDesc;
    }

    public void setDtDesc(String dtDesc) {
        this.dtDesc = dtDesc;
    }

    public String getDtLat() {
        return dtLat;
    }

    public void setDtLat(String dtLat) {
        this.dtLat = dtLat;
    }

    public String getDtLng() {
        return dtLng;
    }

    public void setDtLng(String dtLng) {
        this.dtLng = dtLng;
    }

    public String getDtPics() {
        return dtPics;
    }

    public void setDtPics(String dtPics) {
        this.dtPics = dtPics;
    }

    public String getDtWantNum() {
        return dtWantNum;
    }

    public void setDtWantNum(String dtWantNum) {
        this.dtWantNum = dtWantNum;
    }

    public String getHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(String hasActivity) {
        this.hasActivity = hasActivity;
    }

    public int getCurrentUserCollected() {
        return currentUserCollected;
    }

    public void setCurrentUserCollected(int currentUserCollected) {
        this.currentUserCollected = currentUserCollected;
    }

    public int getCurrentUserBeenThere() {
        return currentUserBeenThere;
    }

    public void setCurrentUserBeenThere(int currentUserBeenThere) {
        this.currentUserBeenThere = currentUserBeenThere;
    }

    public String getDtRmReason() {
        return dtRmReason;
    }

    public void setDtRmReason(String dtRmReason) {
        this.dtRmReason = dtRmReason;
    }

    public String getDtAddress() {
        return dtAddress;
    }

    public void setDtAddress(String dtAddress) {
        this.dtAddress = dtAddress;
    }

    public DestinationActivityVO getActivity() {
        return activity;
    }

    public void setActivity(DestinationActivityVO activity) {
        this.activity = activity;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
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

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }
}
