/*
 * Holds one weekly report: a time interval label, trip count, ranking figures, mileage,
 * electricity and speed statistics, an evaluation text and three lists of per-item breakdowns.
 * Accessors store and return values unchanged. No figure is computed from another, so totals and
 * averages must arrive already consistent. It is Serializable, which only succeeds at run time if
 * the list implementations and their elements are serializable too.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 获取周报实体
 */
public class WeekItem implements Serializable {
	private String timeIntervalStr;
	private int testNum;
	/**
	 * Plain double; nothing clamps it to 0 through 100 or to 0 through 1.
	 */
	private double exceedPeople;// 超越百分比
	private int enterTopTimes;
	private double totalMileage;// 总里程
	private int dischargeTimes;
	private double maxHundredElectricity;// 百公里最大耗电
	private double costElectricity;// 总耗电
	private String evaluateContent;
	/**
	 * Separate from maxHundredElectricity and lowHundredElectricity; nothing here checks that low
	 * is at most per and per is at most max.
	 */
	private double perHundredElectricity;
	private double lowHundredElectricity;
	private double perSpeed;
	private double hightSpeed;
	/**
	 * The three lists start null, and the getters return the stored list itself, so changes made
	 * through a getter change this report.
	 */
	private List<HundredElectricityItem> hundredElectricitys;
	/**
	 * These field names start with a capital letter, but the accessors are getMileages/setMileages
	 * and getFactors/setFactors, so bean introspection exposes them as mileages and factors.
	 */
	private List<MileageItem> Mileages;
	private List<FactorItem> Factors;

	public String getTimeIntervalStr() {
		return timeIntervalStr;
	}

	public void setTimeIntervalStr(String timeIntervalStr) {
		this.timeIntervalStr = timeIntervalStr;
	}

	public int getTestNum() {
		return testNum;
	}

	public void setTestNum(int testNum) {
		this.testNum = testNum;
	}

	public double getExceedPeople() {
		return exceedPeople;
	}

	public void setExceedPeople(double exceedPeople) {
		this.exceedPeople = exceedPeople;
	}

	public int getEnterTopTimes() {
		return enterTopTimes;
	}

	public void setEnterTopTimes(int enterTopTimes) {
		this.enterTopTimes = enterTopTimes;
	}

	public double getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(double totalMileage) {
		this.totalMileage = totalMileage;
	}

	public int getDischargeTimes() {
		return dischargeTimes;
	}

	public void setDischargeTimes(int dischargeTimes) {
		this.dischargeTimes = dischargeTimes;
	}

	public double getMaxHundredElectricity() {
		return maxHundredElectricity;
	}

	public double getCostElectricity() {
		return costElectricity;
	}

	public void setCostElectricity(double costElectricity) {
		this.costElectricity = costElectricity;
	}

	public String getEvaluateContent() {
		return evaluateContent;
	}

	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
	}

	/**
	 * This setter sits apart from its getter but behaves like every other setter: it only stores
	 * the value.
	 */
	public void setMaxHundredElectricity(double maxHundredElectricity) {
		this.maxHundredElectricity = maxHundredElectricity;
	}

	public double getPerHundredElectricity() {
		return perHundredElectricity;
	}

	public void setPerHundredElectricity(double perHundredElectricity) {
		this.perHundredElectricity = perHundredElectricity;
	}

	public double getLowHundredElectricity() {
		return lowHundredElectricity;
	}

	public void setLowHundredElectricity(double lowHundredElectricity) {
		this.lowHundredElectricity = lowHundredElectricity;
	}

	public double getPerSpeed() {
		return perSpeed;
	}

	public void setPerSpeed(double perSpeed) {
		this.perSpeed = perSpeed;
	}

	public double getHightSpeed() {
		return hightSpeed;
	}

	public void setHightSpeed(double hightSpeed) {
		this.hightSpeed = hightSpeed;
	}

	public List<HundredElectricityItem> getHundredElectricitys() {
		return hundredElectricitys;
	}

	public void setHundredElectricitys(List<HundredElectricityItem> hundredElectricitys) {
		this.hundredElectricitys = hundredElectricitys;
	}

	public List<MileageItem> getMileages() {
		return Mileages;
	}

	public void setMileages(List<MileageItem> mileages) {
		Mileages = mileages;
	}

	public List<FactorItem> getFactors() {
		return Factors;
	}

	public void setFactors(List<FactorItem> factors) {
		Factors = factors;
	}

}
