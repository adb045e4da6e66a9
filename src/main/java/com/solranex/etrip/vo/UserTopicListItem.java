/*
 * Holds a topic's code and name as two strings with plain accessors; both stay null until set.
 */
package com.solranex.etrip.vo;

/**
 * 首页栏目（已关注话题）
 */
public class UserTopicListItem {
    private String topicCode;
    private String topicName;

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
}
