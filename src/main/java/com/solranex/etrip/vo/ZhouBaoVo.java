/*
 * Wraps the list of weekly report items; weeklys stays null until set.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class ZhouBaoVo {
	private List<WeekItem> weeklys;

	public List<WeekItem> getWeeklys() {
		return weeklys;
	}

	public void setWeeklys(List<WeekItem> weeklys) {
		this.weeklys = weeklys;
	}

}
