/*
 * Wraps trip list items; the list starts empty, so the getter returns null only after
 * setTripsList(null).
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 行程列表
 */
public class TripsDetailVO {

	private ArrayList<TripsListItem> tripsList = new ArrayList<TripsListItem>();

	public ArrayList<TripsListItem> getTripsList() {
		return tripsList;
	}

	public void setTripsList(ArrayList<TripsListItem> tripsList) {
		this.tripsList = tripsList;
	}

}
