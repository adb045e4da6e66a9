/*
 * Same wrapper shape as StationVo, but it holds the slimmer StationMsgItem, which is null until
 * set.
 */
package com.solranex.etrip.vo;

public class StubMsgVO {
	private StationMsgItem charging_station;

	public StationMsgItem getCharging_station() {
		return charging_station;
	}

	public void setCharging_station(StationMsgItem charging_station) {
		this.charging_station = charging_station;
	}


}
