/*
 * Holds one question's display data as six text fields and two int counters, set and read through
 * plain accessors that neither check nor convert values.
 */
package com.solranex.etrip.vo;

/**
 * 问题详情；createTime为毫秒数的文本
 */
public class QuestionDetailVO {
    private String title;
    private String userIcon;
    private String userNickname;
    private String carTypeName;
    /**
     * Kept as text, so using it as a time needs a parse such as Long.parseLong, which throws
     * NumberFormatException for null or non-numeric text; QuestionDetailsVo keeps the same field
     * as a long.
     */
    private String createTime;
    /**
     * A single String, not a list, so any splitting into several images happens outside this
     * class.
     */
    private String images;
    /**
     * Both counters start at 0 and accept any int, negatives included.
     */
    private int commentNum;
    private int commentPraiseNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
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
}
