/*
 * Holds one travel record's figures: eight String fields defaulting to empty text, five int fields
 * and one float, each with a getter and setter and no logic. Field declarations are interleaved
 * with the accessors, which has no effect on behaviour.
 */
package com.solranex.etrip.vo;

public class TravelItem {
	private String updateTime = "";// 日期
	private String mileage = "";// 里程
	private String costTime = "";// 用时
	/**
	 * The per-100 figure is stored as set, never derived here from mileage and costElectricityNum;
	 * for example, 15 units over 120 would give 15 / 120 × 100 = 12.5 only if the caller computes
	 * it.
	 */
	private String costHundredElectricity = "";// 平均行车消耗 100千米耗电
	private String travelCode = "";// 编号

	/**
	 * The two percentage Strings are not kept adding up to 100; each setter changes one field
	 * only.
	 */
	private String elecCostPercentHigh = ""; // 空调耗电百分比
	private String elecCostPercentLow = "";// 基本耗电百分比
	private String costElectricityNum = "";// 总耗电

	/**
	 * allElect has no initializer, so it starts at 0.0f; the other total-like fields next to it
	 * are Strings or ints.
	 */
	private float allElect;// 全部电

	public String getCostElectricityNum() {
		return costElectricityNum;
	}

	public void setCostElectricityNum(String costElectricityNum) {
		this.costElectricityNum = costElectricityNum;
	}

	public float getAllElect() {
		return allElect;
	}

	public void setAllElect(float allElect) {
		this.allElect = allElect;
	}

	public String getElecCostPercentHigh() {
		return elecCostPercentHigh;
	}

	public void setElecCostPercentHigh(String elecCostPercentHigh) {
		this.elecCostPercentHigh = elecCostPercentHigh;
	}

	public String getElecCostPercentLow() {
		return elecCostPercentLow;
	}

	public void setElecCostPercentLow(String elecCostPercentLow) {
		this.elecCostPercentLow = elecCostPercentLow;
	}

	// 购车日期
	private int buyDays = 0;
	// 电池剩余电量
	private int pickedLeftElectricity = 0;
	// 剩余续航里程
	private int leftMile = 0;

	// 总里程
	private int totalMile = 0;

	public int getTotalMile() {
		return totalMile;
	}

	public void setTotalMile(int totalMile) {
		this.totalMile = totalMile;
	}

	public int getBuyDays() {
		return buyDays;
	}

	public void setBuyDays(int buyDays) {
		this.buyDays = buyDays;
	}

	public int getPickedLeftElectricity() {
		return pickedLeftElectricity;
	}

	public void setPickedLeftElectricity(int pickedLeftElectricity) {
		this.pickedLeftElectricity = pickedLeftElectricity;
	}

	public int getLeftMile() {
		return leftMile;
	}

	public void setLeftMile(int leftMile) {
		this.leftMile = leftMile;
	}

	/**
	 * all has no initializer, but as an int field it still starts at 0, the same as the explicitly
	 * zeroed ints above it.
	 */
	private int all;

	public int getAll() {
		return all;
	}

	public void setAll(int all) {
		this.all = all;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getCostTime() {
		return costTime;
	}

	public void setCostTime(String costTime) {
		this.costTime = costTime;
	}

	public String getCostHundredElectricity() {
		return costHundredElectricity;
	}

	public void setCostHundredElectricity(String costHundredElectricity) {
		this.costHundredElectricity = costHundredElectricity;
	}

	public String getTravelCode() {
		return travelCode;
	}

	public void setTravelCode(String travelCode) {
		this.travelCode = travelCode;
	}

}
