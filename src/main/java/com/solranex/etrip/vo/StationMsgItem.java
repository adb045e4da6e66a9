/*
 * Slimmer station summary whose eight fields all share their names with StationItem fields, each
 * with a getter and setter. Unlike StationItem, no field has an initializer, so the Strings start
 * null and the int counts start at 0. Nothing copies values between the two classes; that has to
 * be done field by field.
 */
package com.solranex.etrip.vo;

public class StationMsgItem {

	private String title;
	private String carrierName;
	/**
	 * fastNum, slowNum and commentsNum are primitive ints, so a value that was never set reads as
	 * 0, not null.
	 */
	private int fastNum;
	private int slowNum;
	private String openTime;
	private String carrPhone;
	private String promotionalCampaign;
	private int commentsNum;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public int getFastNum() {
		return fastNum;
	}

	public void setFastNum(int fastNum) {
		this.fastNum = fastNum;
	}

	public int getSlowNum() {
		return slowNum;
	}

	public void setSlowNum(int slowNum) {
		this.slowNum = slowNum;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getCarrPhone() {
		return carrPhone;
	}

	public void setCarrPhone(String carrPhone) {
		this.carrPhone = carrPhone;
	}

	public String getPromotionalCampaign() {
		return promotionalCampaign;
	}

	public void setPromotionalCampaign(String promotionalCampaign) {
		this.promotionalCampaign = promotionalCampaign;
	}

	public int getCommentsNum() {
		return commentsNum;
	}

	public void setCommentsNum(int commentsNum) {
		this.commentsNum = commentsNum;
	}

}
