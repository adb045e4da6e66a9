/*
 * Wraps trip list items like the detail class, but its list stays null until setTripsList is
 * called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class TripsListVO {

	private ArrayList<TripsListItem> tripsList;

	public ArrayList<TripsListItem> getTripsList() {
		return tripsList;
	}

	public void setTripsList(ArrayList<TripsListItem> tripsList) {
		this.tripsList = tripsList;
	}

}
