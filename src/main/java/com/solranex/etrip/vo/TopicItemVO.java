/*
 * Holds one followable topic's code, name, description, picture reference and attention flag, all
 * as text behind plain accessors.
 */
package com.solranex.etrip.vo;

/**
 * 可关注的话题；isAttention "1"已关注 "0"未关注
 */
public class TopicItemVO {
    private String topicCode;
    private String topicName;
    private String des;
    private String picUrl;
    /**
     * Text, so compare with equals rather than ==; it is null until set, which equals neither "1"
     * nor "0", and TopicDetailVO keeps the same flag as an int.
     */
    private String isAttention;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }
}
