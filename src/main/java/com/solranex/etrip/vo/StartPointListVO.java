/*
 * Wraps a list of StartPointItem; it is null until set, and the setter stores the caller's list
 * reference directly.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class StartPointListVO {
	private ArrayList<StartPointItem> startPointList;

	public ArrayList<StartPointItem> getStartPointList() {
		return startPointList;
	}

	public void setStartPointList(ArrayList<StartPointItem> startPointList) {
		this.startPointList = startPointList;
	}
}
