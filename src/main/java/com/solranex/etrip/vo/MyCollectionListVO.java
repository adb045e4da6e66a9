/*
 * Wraps an ArrayList of TopicOfContentListItem under articles, which stays null until setArticles
 * is called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class MyCollectionListVO {

	private ArrayList<TopicOfContentListItem> articles;

	public ArrayList<TopicOfContentListItem> getArticles() {
		return articles;
	}

	public void setArticles(ArrayList<TopicOfContentListItem> articles) {
		this.articles = articles;
	}

}
