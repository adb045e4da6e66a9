/*
 * Holds one car model's ranking row: model and brand names, model code, average consumption, logo
 * and rank number, plus a loading flag. All values except the flag are text.
 */
package com.solranex.etrip.vo;

public class RankCarVO {

	private String carVehiclesName; // 车型名

	private String brandsName; // 品牌名

	private String carVehiclesCode; // 车型编码

	private String eclctricityAvg; // 百公里平均电耗

	private String logo; // 图标url

	/**
	 * The rank is a string, so sorting by it would compare text, not numbers.
	 */
	private String rankNo; // 排名

	/**
	 * Starts true, unlike a plain boolean field.
	 */
	private boolean isLoadingMore = true;

	public String getCarVehiclesName() {
		return carVehiclesName;
	}

	public void setCarVehiclesName(String carVehiclesName) {
		this.carVehiclesName = carVehiclesName;
	}

	public String getBrandsName() {
		return brandsName;
	}

	public void setBrandsName(String brandsName) {
		this.brandsName = brandsName;
	}

	public String getCarVehiclesCode() {
		return carVehiclesCode;
	}

	public void setCarVehiclesCode(String carVehiclesCode) {
		this.carVehiclesCode = carVehiclesCode;
	}

	public String getEclctricityAvg() {
		return eclctricityAvg;
	}

	public void setEclctricityAvg(String eclctricityAvg) {
		this.eclctricityAvg = eclctricityAvg;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getRankNo() {
		return rankNo;
	}

	public void setRankNo(String rankNo) {
		this.rankNo = rankNo;
	}

	/**
	 * The getter is isLoadingMore and the setter is setLoadingMore, so accessor-based tools see
	 * the property as loadingMore, not isLoadingMore.
	 */
	public boolean isLoadingMore() {
		return isLoadingMore;
	}

	public void setLoadingMore(boolean isLoadingMore) {
		this.isLoadingMore = isLoadingMore;
	}

}
