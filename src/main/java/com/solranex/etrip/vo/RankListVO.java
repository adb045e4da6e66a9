/*
 * Groups a list of RankItemVO rows with one RankAvgVO summary; both are null until set.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class RankListVO {
	private ArrayList<RankItemVO> ranks;
	/**
	 * Set separately from ranks, so nothing here computes the average from the rows.
	 */
	private RankAvgVO average;

	public ArrayList<RankItemVO> getRanks() {
		return ranks;
	}

	public void setRanks(ArrayList<RankItemVO> ranks) {
		this.ranks = ranks;
	}

	public RankAvgVO getAverage() {
		return average;
	}

	public void setAverage(RankAvgVO average) {
		this.average = average;
	}
}
