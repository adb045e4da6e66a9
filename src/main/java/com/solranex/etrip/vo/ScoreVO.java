/*
 * Wraps a single ScoreDetails reference, null until setScoreDetails is called, with a plain getter
 * and setter.
 */
package com.solranex.etrip.vo;

public class ScoreVO {
	private ScoreDetails scoreDetails;

	public ScoreDetails getScoreDetails() {
		return scoreDetails;
	}

	public void setScoreDetails(ScoreDetails scoreDetails) {
		this.scoreDetails = scoreDetails;
	}

}
