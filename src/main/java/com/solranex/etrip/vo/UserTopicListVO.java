/*
 * Wraps a list of UserTopicListItem entries; userTopicList stays null until the setter is called,
 * and the getter returns it directly.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class UserTopicListVO {
	private ArrayList<UserTopicListItem> userTopicList;

	public ArrayList<UserTopicListItem> getUserTopicList() {
		return userTopicList;
	}

	public void setUserTopicList(ArrayList<UserTopicListItem> userTopicList) {
		this.userTopicList = userTopicList;
	}
}
