/*
 * Wraps an ArrayList of RankHotCarVO under topThreeElectricties; nothing here limits the list to
 * three entries.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class RankHotCarListVO {
	private ArrayList<RankHotCarVO> topThreeElectricties;

	public ArrayList<RankHotCarVO> getTopThreeElectricties() {
		return topThreeElectricties;
	}

	public void setTopThreeElectricties(ArrayList<RankHotCarVO> topThreeElectricties) {
		this.topThreeElectricties = topThreeElectricties;
	}

}
