/*
 * Wraps a list of TopicOfContentListItem under contentList; it is null until set, and the setter
 * keeps the caller's list reference.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class TopicOfContentListVO {
	private ArrayList<TopicOfContentListItem> contentList;

	public ArrayList<TopicOfContentListItem> getContentList() {
		return contentList;
	}

	public void setContentList(ArrayList<TopicOfContentListItem> contentList) {
		this.contentList = contentList;
	}

}
