/*
 * Holds one of the user's answers together with its question, as plain fields with getters and
 * setters only.
 */
package com.solranex.etrip.vo;

/**
 * 我的回答
 */
public class MyAnswerqVO {
    /**
     * commentCode and questionCode are stored separately, and nothing links them beyond this
     * object.
     */
    private String commentCode;
    private String commentContent;
    private String questionCode;
    private String questionTitle;
    /**
     * questionImgs is one String for all images, and nothing here splits it.
     */
    private String questionImgs;
    /**
     * This is the only time field, and there is none for the answer itself; it is a long that is 0
     * until set.
     */
    private long questionCreateTime;

    public String getCommentCode() {
        return commentCode;
    }

    public void setCommentCode(String commentCode) {
        this.commentCode = commentCode;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionImgs() {
        return questionImgs;
    }

    public void setQuestionImgs(String questionImgs) {
        this.questionImgs = questionImgs;
    }

    public long getQuestionCreateTime() {
        return questionCreateTime;
    }

    public void setQuestionCreateTime(long questionCreateTime) {
        this.questionCreateTime = questionCreateTime;
    }
}
