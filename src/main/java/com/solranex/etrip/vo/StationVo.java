/*
 * Wraps one StationItem in the field charging_station; the accessor names keep that underscore.
 */
package com.solranex.etrip.vo;

public class StationVo {
	private StationItem charging_station;

	public StationItem getCharging_station() {
		return charging_station;
	}

	public void setCharging_station(StationItem charging_station) {
		this.charging_station = charging_station;
	}

}
