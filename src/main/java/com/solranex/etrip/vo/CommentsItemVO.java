/*
 * Carries one comment: its text, author display fields, counts, an image string, a comment code,
 * an int flag and a list of ReplysItemVO replies. Counts such as agreeNum and replyNum are kept as
 * strings, so a caller doing arithmetic must parse them and handle null or non-numeric values.
 * Each accessor reads or writes its field directly, with no checks and no copying.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class CommentsItemVO {
    private String content;
    private String agreeNum;
    private String createTime;
    private String userIcon;
    private String userNickname;
    private String carTypeName;
    private String currentUserAgree;
    /**
     * A single String, not a list; this class does no splitting of it into separate images.
     */
    private String images;
    private String commentCode;
    private String replyNum;
    /**
     * A primitive int, so it reads 0 when never set, while the String fields read null.
     */
    private int isGood;
    /**
     * Starts null; getReplys hands out the stored list itself, so changes made through it alter
     * this object.
     */
    private ArrayList<ReplysItemVO> replys;

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAgreeNum() {
        return agreeNum;
    }

    public void setAgreeNum(String agreeNum) {
        this.agreeNum = agreeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getCurrentUserAgree() {
        return currentUserAgree;
    }

    public void setCurrentUserAgree(String currentUserAgree) {
        this.currentUserAgree = currentUserAgree;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCommentCode() {
        return commentCode;
    }

    public void setCommentCode(String commentCode) {
        this.commentCode = commentCode;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public ArrayList<ReplysItemVO> getReplys() {
        return replys;
    }

    public void setReplys(ArrayList<ReplysItemVO> replys) {
        this.replys = replys;
    }
}
