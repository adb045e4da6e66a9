/*
 * Describes one charging station through twenty-two fields with getter and setter pairs and no
 * other logic. Most String fields start as empty text and the three int counters start at zero, so
 * they read back blank rather than null. electPrice, electPrices, carrierId, title,
 * createCardProcess, promotionalCampaign and comment have no initializer and stay null until set.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class StationItem {
	/**
	 * Prices are held three ways: electPrice as a list of ElectPriceInfo, and electPrices and
	 * elecPrice as two separate Strings. Nothing keeps them in step, so each setter changes only
	 * its own field. Watch the near-identical names getElectPrice and getElecPrice.
	 */
	private List<ElectPriceInfo> electPrice;
	private String electPrices;
	private String carrierId;
	private String title;
	private String createCardProcess;
	private String pics = "";
	/**
	 * isGround and isPublic are String flags, not boolean, and default to empty text, so a caller
	 * comparing them to a value must treat empty as unset.
	 */
	private String isGround = "";
	private String isPublic = "";
	private String carrierName = "";
	/**
	 * The fast and slow counts are stored separately and no total is kept; a caller must add them
	 * itself, for example 4 fast and 6 slow give 10.
	 */
	private int fastNum = 0;
	private int slowNum = 0;
	private String openTime = "";
	private String elecPrice = "";
	private String servPrice = "";
	private String location = "";
	private String parkExpense = "";
	private String payModelDesc = "";
	private String carrPhone = "";
	private String remark = "";
	private String promotionalCampaign;
	/**
	 * commentsNum is a stored count independent of comment, which holds a single CommentsInfo;
	 * setting one does not update the other.
	 */
	private int commentsNum = 0;
	private CommentsInfo comment;

	public List<ElectPriceInfo> getElectPrice() {
		return electPrice;
	}

	public void setElectPrice(List<ElectPriceInfo> electPrice) {
		this.electPrice = electPrice;
	}

	public String getElectPrices() {
		return electPrices;
	}

	public void setElectPrices(String electPrices) {
		this.electPrices = electPrices;
	}

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreateCardProcess() {
		return createCardProcess;
	}

	public void setCreateCardProcess(String createCardProcess) {
		this.createCardProcess = createCardProcess;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public String getIsGround() {
		return isGround;
	}

	public void setIsGround(String isGround) {
		this.isGround = isGround;
	}

	public String getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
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

	public String getElecPrice() {
		return elecPrice;
	}

	public void setElecPrice(String elecPrice) {
		this.elecPrice = elecPrice;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getServPrice() {
		return servPrice;
	}

	public void setServPrice(String servPrice) {
		this.servPrice = servPrice;
	}

	public String getParkExpense() {
		return parkExpense;
	}

	public void setParkExpense(String parkExpense) {
		this.parkExpense = parkExpense;
	}

	public String getPayModelDesc() {
		return payModelDesc;
	}

	public void setPayModelDesc(String payModelDesc) {
		this.payModelDesc = payModelDesc;
	}

	public String getCarrPhone() {
		return carrPhone;
	}

	public void setCarrPhone(String carrPhone) {
		this.carrPhone = carrPhone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public CommentsInfo getComment() {
		return comment;
	}

	public void setComment(CommentsInfo comment) {
		this.comment = comment;
	}

}
