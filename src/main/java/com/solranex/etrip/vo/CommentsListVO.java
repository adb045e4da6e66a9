/*
 * Pairs a CommentsItemVO list with an int flag.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class CommentsListVO {

    /**
     * A primitive int that reads 0 until setCanSetGood is called.
     */
    private int canSetGood;
    /**
     * Starts as an empty list, so getComments returns a non-null list unless setComments is passed
     * null.
     */
    private ArrayList<CommentsItemVO> comments = new ArrayList<>();

    public int getCanSetGood() {
        return canSetGood;
    }

    public void setCanSetGood(int canSetGood) {
        this.canSetGood = canSetGood;
    }

    public ArrayList<CommentsItemVO> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentsItemVO> comments) {
        this.comments = comments;
    }
}
