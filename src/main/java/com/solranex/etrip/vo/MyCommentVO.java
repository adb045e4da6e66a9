/*
 * Holds one of the user's comments with a summary of the object it was made on, as plain fields
 * with getters and setters only.
 */
package com.solranex.etrip.vo;

/**
 * 我的评论；commentType决定评论对象的类型
 */
public class MyCommentVO {
    /**
     * This is text rather than an int or enum, so callers compare strings; it is null until set.
     */
    private String commentType;
    private String content;
    /**
     * This is a long whose unit is not set here.
     */
    private long createTime;
    private String objectCode;
    private String objectSummary;
    /**
     * objectImgs is one String, and nothing here splits it.
     */
    private String objectImgs;

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public String getObjectSummary() {
        return objectSummary;
    }

    public void setObjectSummary(String objectSummary) {
        this.objectSummary = objectSummary;
    }

    public String getObjectImgs() {
        return objectImgs;
    }

    public void setObjectImgs(String objectImgs) {
        this.objectImgs = objectImgs;
    }
}
