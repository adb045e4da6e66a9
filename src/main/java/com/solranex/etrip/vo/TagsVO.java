/*
 * Wraps a list of TagsItem; it is null until set, and the setter stores the caller's list
 * reference.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class TagsVO {
	private ArrayList<TagsItem> tagsList;

	public ArrayList<TagsItem> getTagsList() {
		return tagsList;
	}

	public void setTagsList(ArrayList<TagsItem> tagsList) {
		this.tagsList = tagsList;
	}

}
