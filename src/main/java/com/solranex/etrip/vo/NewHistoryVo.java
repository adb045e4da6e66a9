/*
 * Wraps a List of TravelItem under travels; it stays null until set.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class NewHistoryVo {
	private List<TravelItem> travels;

	public List<TravelItem> getTravels() {
		return travels;
	}

	public void setTravels(List<TravelItem> travels) {
		this.travels = travels;
	}

}
