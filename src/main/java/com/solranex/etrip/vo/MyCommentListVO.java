/*
 * Wraps an ArrayList of MyCommentVO under commentList, null until setCommentList is called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class MyCommentListVO {
	private ArrayList<MyCommentVO> commentList;

	public ArrayList<MyCommentVO> getCommentList() {
		return commentList;
	}

	public void setCommentList(ArrayList<MyCommentVO> commentList) {
		this.commentList = commentList;
	}
}
