/*
 * Holds an average consumption value and two date strings, all kept as text.
 */
package com.solranex.etrip.vo;

public class RankAvgVO {
	private String eclctricityAvg;
	private String eDate;
	private String sDate;

	/**
	 * The lowercase letter after get and set keeps the bean property names as eDate and sDate
	 * under standard JavaBeans introspection.
	 */
	public String geteDate() {
		return eDate;
	}

	public void seteDate(String eDate) {
		this.eDate = eDate;
	}

	public String getEclctricityAvg() {
		return eclctricityAvg;
	}

	public void setEclctricityAvg(String eclctricityAvg) {
		this.eclctricityAvg = eclctricityAvg;
	}

	public String getsDate() {
		return sDate;
	}

	public void setsDate(String sDate) {
		this.sDate = sDate;
	}

}
