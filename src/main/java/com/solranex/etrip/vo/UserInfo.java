/*
 * Carries one user's profile: nickname and icon, car and battery details, mileage and electricity
 * statistics with their evaluations, insurance, inventCode, score and a push setting. Each field
 * has a plain getter and setter that store and return the value unchanged. Most statistics are
 * held as Strings, so any arithmetic needs parsing first and must handle null, since nothing here
 * gives them a default.
 */
package com.solranex.etrip.vo;

public class UserInfo {
	private String userNickname;
	private String userIcon;
	private String carTypePic;
	private String carTypePicPer;// 车子剪影
	private String carTypeName;
	private String purchaseTimeMonth;
	/**
	 * Stored as a String like the other numeric statistics below, so comparisons must parse it
	 * first; a plain String comparison orders "9" after "10".
	 */
	private String maxMileage;// 最大里程
	private String batteryCode;
	private String batteryName;
	private String fastCharge;
	private String trickleCharge;
	private String testNum;
	private String totalMileage;// 总里程数
	private String totalElectricity;// 总耗电
	private String lowHundredElectricity;// 最低百公里耗电
	/**
	 * Nothing links this String to totalMileage; setting one leaves the other as it was.
	 */
	private String totalMileageEvaluate;
	private String totalElectricityEvaluate;
	private String lowHundredElectricityTravelCode;
	private String insuranceCode;
	private String insuranceStatus;
	/**
	 * Defaults to 3 rather than Java's 0, so a profile whose sex was never set falls in the
	 * not-shown case instead of the first one listed.
	 */
	private int userSex = 3;// 0男；1女；3不显示

	private String inventCode;

	/**
	 * Held as a String, not a boolean, so callers compare its text; it is null when never set.
	 */
	private String isProfiled;
	/**
	 * The score is a String as well, null until setScore is called.
	 */
	private String score;

	/**
	 * Primitive int, so it reads 0 when never set; the class gives it no other default, unlike
	 * userSex.
	 */
	private int isNotPush;//行程统计是否推送

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getCarTypePic() {
		return carTypePic;
	}

	public void setCarTypePic(String carTypePic) {
		this.carTypePic = carTypePic;
	}

	public String getCarTypePicPer() {
		return carTypePicPer;
	}

	public void setCarTypePicPer(String carTypePicPer) {
		this.carTypePicPer = carTypePicPer;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getPurchaseTimeMonth() {
		return purchaseTimeMonth;
	}

	public void setPurchaseTimeMonth(String purchaseTimeMonth) {
		this.purchaseTimeMonth = purchaseTimeMonth;
	}

	public String getMaxMileage() {
		return maxMileage;
	}

	/**
	 * Stores the text as given; there is no check that it holds a number.
	 */
	public void setMaxMileage(String maxMileage) {
		this.maxMileage = maxMileage;
	}

	public String getBatteryCode() {
		return batteryCode;
	}

	public void setBatteryCode(String batteryCode) {
		this.batteryCode = batteryCode;
	}

	public String getBatteryName() {
		return batteryName;
	}

	public void setBatteryName(String batteryName) {
		this.batteryName = batteryName;
	}

	public String getFastCharge() {
		return fastCharge;
	}

	public void setFastCharge(String fastCharge) {
		this.fastCharge = fastCharge;
	}

	public String getTrickleCharge() {
		return trickleCharge;
	}

	public void setTrickleCharge(String trickleCharge) {
		this.trickleCharge = trickleCharge;
	}

	public String getTestNum() {
		return testNum;
	}

	public void setTestNum(String testNum) {
		this.testNum = testNum;
	}

	public String getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(String totalMileage) {
		this.totalMileage = totalMileage;
	}

	public String getTotalElectricity() {
		return totalElectricity;
	}

	public void setTotalElectricity(String totalElectricity) {
		this.totalElectricity = totalElectricity;
	}

	public String getLowHundredElectricity() {
		return lowHundredElectricity;
	}

	public void setLowHundredElectricity(String lowHundredElectricity) {
		this.lowHundredElectricity = lowHundredElectricity;
	}

	public String getTotalMileageEvaluate() {
		return totalMileageEvaluate;
	}

	public void setTotalMileageEvaluate(String totalMileageEvaluate) {
		this.totalMileageEvaluate = totalMileageEvaluate;
	}

	public String getTotalElectricityEvaluate() {
		return totalElectricityEvaluate;
	}

	public void setTotalElectricityEvaluate(String totalElectricityEvaluate) {
		this.totalElectricityEvaluate = totalElectricityEvaluate;
	}

	public String getLowHundredElectricityTravelCode() {
		return lowHundredElectricityTravelCode;
	}

	public void setLowHundredElectricityTravelCode(String lowHundredElectricityTravelCode) {
		this.lowHundredElectricityTravelCode = lowHundredElectricityTravelCode;
	}

	public String getInsuranceCode() {
		return insuranceCode;
	}

	public void setInsuranceCode(String insuranceCode) {
		this.insuranceCode = insuranceCode;
	}

	public String getInsuranceStatus() {
		return insuranceStatus;
	}

	public void setInsuranceStatus(String insuranceStatus) {
		this.insuranceStatus = insuranceStatus;
	}

	public int getUserSex() {
		return userSex;
	}

	/**
	 * Accepts any int; nothing limits it to the values listed on the field.
	 */
	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}

	public String getInventCode() {
		return inventCode;
	}

	public void setInventCode(String inventCode) {
		this.inventCode = inventCode;
	}

	public String getIsProfiled() {
		return isProfiled;
	}

	public void setIsProfiled(String isProfiled) {
		this.isProfiled = isProfiled;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getIsNotPush() {
		return isNotPush;
	}

	public void setIsNotPush(int isNotPush) {
		this.isNotPush = isNotPush;
	}
}
