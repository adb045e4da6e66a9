/*
 * Carries a list of StubUpdateItem, an int dataVerison and a dbUrl String, each with a getter and
 * setter and no logic between them.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class StubUpdateVO {

	private ArrayList<StubUpdateItem> chargingStations;
	/**
	 * Primitive int, so an unset value reads as 0.
	 */
	private int dataVerison;
	private String dbUrl;
	public String getDbUrl() {
		return dbUrl;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public int getDataVerison() {
		return dataVerison;
	}

	public void setDataVerison(int dataVerison) {
		this.dataVerison = dataVerison;
	}

	/**
	 * The field is named chargingStations, but its accessors are getCharging_station and
	 * setCharging_station; callers must use these accessor names.
	 */
	public ArrayList<StubUpdateItem> getCharging_station() {
		return chargingStations;
	}

	public void setCharging_station(ArrayList<StubUpdateItem> chargingStations) {
		this.chargingStations = chargingStations;
	}

}
