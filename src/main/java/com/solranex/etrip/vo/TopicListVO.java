/*
 * Wraps a list of TopicItemVO; it is null until set, and the setter keeps the caller's list
 * reference.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class TopicListVO {
	private ArrayList<TopicItemVO> topicList;

	public ArrayList<TopicItemVO> getTopicList() {
		return topicList;
	}

	public void setTopicList(ArrayList<TopicItemVO> topicList) {
		this.topicList = topicList;
	}
	
}
