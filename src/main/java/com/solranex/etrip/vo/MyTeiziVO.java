/*
 * Holds one of the user's posts with getters and setters only: a code, the content, all images in
 * one String, and a long create time whose unit is not set here.
 */
package com.solranex.etrip.vo;

/**
 * 我的帖子
 */
public class MyTeiziVO {
    private String postsCode;
    private String content;
    private long createTime;
    private String images;

    public String getPostsCode() {
        return postsCode;
    }

    public void setPostsCode(String postsCode) {
        this.postsCode = postsCode;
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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
