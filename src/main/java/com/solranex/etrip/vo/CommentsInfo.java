/*
 * Holds one station review with the same fields as CommentItem plus remark. The two classes share
 * no parent type, so code written for one will not accept the other, and neither has logic beyond
 * getters and setters.
 */
package com.solranex.etrip.vo;

/**
 * 充电站的一条点评；remark为逗号分隔的图片地址
 */
public class CommentsInfo {
    private String commentCode;
    private String content;
    private String userIcon;
    private String userNickname;
    private String carTypeName;
    /**
     * images and remark are separate Strings, and setting one leaves the other as it was.
     */
    private String images;
    /**
     * createTime is a long whose unit is not set here; it is 0 until set.
     */
    private long createTime;
    /**
     * The counts are plain ints with no bounds, and they do not follow the currentUser flags.
     */
    private int agreeNum;
    private int againstNum;
    /**
     * These are independent booleans that default to false; both can be true together, because no
     * setter clears the other.
     */
    private boolean currentUserAgree;
    private boolean currentUserAgainst;
    /**
     * Null until setRemark runs.
     */
    private String remark;

    public String getCommentCode() {
        return commentCode;
    }

    public void setCommentCode(String commentCode) {
        this.commentCode = commentCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getAgreeNum() {
        return agreeNum;
    }

    public void setAgreeNum(int agreeNum) {
        this.agreeNum = agreeNum;
    }

    public int getAgainstNum() {
        return againstNum;
    }

    public void setAgainstNum(int againstNum) {
        this.againstNum = againstNum;
    }

    public boolean isCurrentUserAgree() {
        return currentUserAgree;
    }

    public void setCurrentUserAgree(boolean currentUserAgree) {
        this.currentUserAgree = currentUserAgree;
    }

    public boolean isCurrentUserAgainst() {
        return currentUserAgainst;
    }

    public void setCurrentUserAgainst(boolean currentUserAgainst) {
        this.currentUserAgainst = currentUserAgainst;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
