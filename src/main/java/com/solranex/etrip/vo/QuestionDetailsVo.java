/*
 * Holds a question's display data together with its comment list; fields are set and read through
 * plain accessors, and nothing is computed or checked here.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 问题详情及其回答
 */
public class QuestionDetailsVo {
    private String title;
    private String userIcon;
    private String userNickname;
    private String carTypeName;
    /**
     * A long here, while QuestionDetailVO stores createTime as a String, so copying between the
     * two needs a conversion; it is 0 until set.
     */
    private long createTime;
    private String images;
    /**
     * Null until setComments is called; the getter returns the same list instance, so changes made
     * through it alter this object's comments.
     */
    private ArrayList<CommentItem> comments;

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

    public ArrayList<CommentItem> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentItem> comments) {
        this.comments = comments;
    }
}
