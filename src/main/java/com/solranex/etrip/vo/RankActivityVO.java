/*
 * Wraps one RankActivityInfo under activity, null until set.
 */
package com.solranex.etrip.vo;

public class RankActivityVO {
	private RankActivityInfo activity;

	public RankActivityInfo getActivity() {
		return activity;
	}

	public void setActivity(RankActivityInfo activity) {
		this.activity = activity;
	}

}
