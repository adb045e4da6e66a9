/*
 * Holds one message and its share data as plain fields with getters and setters only. It does not
 * map actionType to a page itself, so whatever handles a tap reads actionType together with
 * actionCode and url.
 */
package com.solranex.etrip.vo;

/**
 * 一条消息；actionType决定点击后打开的页面
 */
public class MessageVO {
    private String messageTitle;
    private String messageContent;
    /**
     * This is a long whose unit is not set here; it is 0 until set.
     */
    private long createTime;
    /**
     * This is 0 until set, and its int values are not listed in this class.
     */
    private int actionType;
    private String actionCode;
    private String url;
    /**
     * The name is kept as spelled, and the getter and setter use the same spelling, so renaming it
     * changes the property name callers see.
     */
    private String shareConentUrl;
    /**
     * The share fields are independent, and any that is not set stays null.
     */
    private String shareTitle;
    private String shareContent;
    private String sharePicUrl;

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareConentUrl() {
        return shareConentUrl;
    }

    public void setShareConentUrl(String shareConentUrl) {
        this.shareConentUrl = shareConentUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }
}
