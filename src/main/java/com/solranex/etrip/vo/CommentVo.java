/*
 * Wraps one list of CommentsInfo, which is null until set; the getter returns that same list, not
 * a copy.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 充电站点评列表
 */
public class CommentVo {
    private ArrayList<CommentsInfo> comments;

    public ArrayList<CommentsInfo> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentsInfo> comments) {
        this.comments = comments;
    }
}
