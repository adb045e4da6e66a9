/*
 * Holds a topic's code, name, description, background reference and attention flag, with plain
 * accessors and no checks.
 */
package com.solranex.etrip.vo;

/**
 * 话题详情；isAttention 1已关注
 */
public class TopicDetailVO {
    private String topicCode;
    private String topicName;
    private String des;
    private String bgUrl;
    /**
     * An int here but a String in TopicItemVO, so moving the flag between the two needs a
     * conversion; it is 0 until set and accepts any int.
     */
    private int isAttention;

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
