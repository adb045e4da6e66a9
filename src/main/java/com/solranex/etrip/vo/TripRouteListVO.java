/*
 * Wraps a list of trip routes, which stays null until setTripRouteList is called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class TripRouteListVO {
	private ArrayList<TripRouteVO> tripRouteList;

	public ArrayList<TripRouteVO> getTripRouteList() {
		return tripRouteList;
	}

	public void setTripRouteList(ArrayList<TripRouteVO> tripRouteList) {
		this.tripRouteList = tripRouteList;
	}

}
