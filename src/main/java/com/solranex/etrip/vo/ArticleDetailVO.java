/*
 * Data holder for a post's detail, in which the counts and the time are kept as strings.
 */
package com.solranex.etrip.vo;

/**
 * 车贴详情；createTime为毫秒数的文本，images为逗号分隔的图片地址
 */
public class ArticleDetailVO {
    private String title;
    private String content;
    private String userIcon;
    private String userNickname;
    private String carTypeName;
    /**
     * Must be parsed to a long, for example with Long.parseLong, before DateUtil.formatDate or
     * setRelativeTime can use it.
     */
    private String createTime;
    /**
     * CommonUtil.toList splits this into trimmed addresses and drops blank entries; null or empty
     * gives an empty list.
     */
    private String images;
    /**
     * Both counts stay strings, so any arithmetic needs parsing first, and an unset count is null.
     */
    private String commentNum;
    private String commentPraiseNum;
    /**
     * Reads false when not set.
     */
    private boolean currentUserCollected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean isCurrentUserCollected() {
        return currentUserCollected;
    }

    public void setCurrentUserCollected(boolean currentUserCollected) {
        this.currentUserCollected = currentUserCollected;
    }
}
