/*
 * Holds everything one feed entry may show: kind codes, identity, author details, images, counters
 * and activity timing. The class only stores values through plain accessors; it neither derives
 * one field from another nor checks that they agree, so readers pick the fields that apply to the
 * entry's kind.
 */
package com.solranex.etrip.vo;

/**
 * 发现页信息流一项；type/articleType决定样式，images为逗号分隔的图片地址
 */
public class TopicOfContentListItem {
    /**
     * type and articleType are ints that default to 0 when never set, and any int is accepted.
     */
    private int type;
    private int articleType;
    private String objectCode;
    private String title;
    private String topicName;
    private String userIcon;
    private String userNickName;
    private String carTypeName;
    /**
     * One String that is null until set, so it must be checked for null before any split.
     */
    private String images;
    /**
     * createTime, startTime, endTime and endTimeMills are longs that start at 0; nothing here ties
     * endTime to endTimeMills, so each must be set on its own.
     */
    private long createTime;
    /**
     * isEssence is an int flag that is 0 until set; the setter accepts any int.
     */
    private int isEssence;
    /**
     * The comment counters are ints, while viewNum, collectNum and activityHits below are Strings;
     * arithmetic or sorting on those needs a parse first, since text order differs from numeric
     * order, e.g. "9" sorts after "10".
     */
    private int commentNum;
    private int commentPraiseNum;
    private String viewNum;
    private String collectNum;
    private String activityHits;
    /**
     * activityStatus is an int with default 0; the setter accepts any value.
     */
    private int activityStatus;
    private long startTime;
    private long endTime;
    private long endTimeMills;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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

    public int getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(int isEssence) {
        this.isEssence = isEssence;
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

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getActivityHits() {
        return activityHits;
    }

    public void setActivityHits(String activityHits) {
        this.activityHits = activityHits;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }
}
