/*
 * Wraps an ArrayList of MyTeiziVO under postsList, null until setPostsList is called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class MyTeiziListVO {
	
	private ArrayList<MyTeiziVO> postsList;

	public ArrayList<MyTeiziVO> getPostsList() {
		return postsList;
	}

	public void setPostsList(ArrayList<MyTeiziVO> postsList) {
		this.postsList = postsList;
	}
	
}
