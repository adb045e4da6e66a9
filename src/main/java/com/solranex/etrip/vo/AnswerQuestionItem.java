/*
 * Data holder for the question shown after asking, with a plain getter and setter for each field.
 */
package com.solranex.etrip.vo;

/**
 * 提问成功页的问题
 */
public class AnswerQuestionItem {
    private String questionCode;
    private String title;
    private String userIcon;
    private String userNickname;
    private String carTypeName;
    /**
     * Reads 0 when not set.
     */
    private int commentNum;
    /**
     * A long here, unlike the text createTime in ArticleDetailVO, so it needs no parsing.
     */
    private long createTime;
    /**
     * All images are held in one string rather than a list.
     */
    private String images;

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
