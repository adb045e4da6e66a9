/*
 * Holds one vehicle's insurance record as plain fields: plate and owner, compulsory-insurance and
 * vehicle-tax amounts, start and end dates of the compulsory and commercial cover, totals, fees, a
 * company code, a preferential flag and a discount. It also holds a list of detail items and a
 * list of image items. Each accessor only reads or writes its own field. Nothing is checked,
 * converted or computed, so amounts and dates stay strings exactly as set.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class InsuranceTwoVo {

	/**
	 * Every text field starts as null and stays null until its setter runs, so readers must handle
	 * a missing value.
	 */
	private String carCardNumber;//车牌号
	private String carOwnerName;//车主名字
	private String insuranceForce;//交强险
	private String carShipTax;//车船税
	/**
	 * The four cover dates are plain strings with no format enforced, so start and end values are
	 * never parsed or compared here.
	 */
	private String insuranceForceStart;
	private String insuranceForceEnd;
	private String insuranceCommercialStart;
	private String insuranceCommercialEnd;
	/**
	 * The fee and total fields keep the amount text exactly as set, so a caller that does
	 * arithmetic must parse it first.
	 */
	private String insuranceFeeShould;//应缴费用
	private String insuranceFeePaied;//优惠费用
	private String companyCode;
	/**
	 * As a primitive int this reads 0 before any setter call, so an unset object looks the same as
	 * one explicitly set to 0.
	 */
	private int preferentialType;//0否 1是
	private String commercialTotal;
	private String forceTotal;
	private String evyDiscount;

	public String getEvyDiscount() {
		return evyDiscount;
	}
	public void setEvyDiscount(String evyDiscount) {
		this.evyDiscount = evyDiscount;
	}
	public String getForceTotal() {
		return forceTotal;
	}
	public void setForceTotal(String forceTotal) {
		this.forceTotal = forceTotal;
	}
	public String getCommercialTotal() {
		return commercialTotal;
	}
	public void setCommercialTotal(String commercialTotal) {
		this.commercialTotal = commercialTotal;
	}
	public int getPreferentialType() {
		return preferentialType;
	}
	public void setPreferentialType(int preferentialType) {
		this.preferentialType = preferentialType;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public String getInsuranceForce() {
		return insuranceForce;
	}
	public void setInsuranceForce(String insuranceForce) {
		this.insuranceForce = insuranceForce;
	}
	public String getCarShipTax() {
		return carShipTax;
	}
	public void setCarShipTax(String carShipTax) {
		this.carShipTax = carShipTax;
	}
	public String getCarCardNumber() {
		return carCardNumber;
	}
	public void setCarCardNumber(String carCardNumber) {
		this.carCardNumber = carCardNumber;
	}
	public String getCarOwnerName() {
		return carOwnerName;
	}
	public void setCarOwnerName(String carOwnerName) {
		this.carOwnerName = carOwnerName;
	}
	public String getInsuranceForceStart() {
		return insuranceForceStart;
	}
	public void setInsuranceForceStart(String insuranceForceStart) {
		this.insuranceForceStart = insuranceForceStart;
	}
	public String getInsuranceForceEnd() {
		return insuranceForceEnd;
	}
	public void setInsuranceForceEnd(String insuranceForceEnd) {
		this.insuranceForceEnd = insuranceForceEnd;
	}
	public String getInsuranceCommercialStart() {
		return insuranceCommercialStart;
	}
	public void setInsuranceCommercialStart(String insuranceCommercialStart) {
		this.insuranceCommercialStart = insuranceCommercialStart;
	}
	public String getInsuranceCommercialEnd() {
		return insuranceCommercialEnd;
	}
	public void setInsuranceCommercialEnd(String insuranceCommercialEnd) {
		this.insuranceCommercialEnd = insuranceCommercialEnd;
	}
	public String getInsuranceFeeShould() {
		return insuranceFeeShould;
	}
	public void setInsuranceFeeShould(String insuranceFeeShould) {
		this.insuranceFeeShould = insuranceFeeShould;
	}
	public String getInsuranceFeePaied() {
		return insuranceFeePaied;
	}
	public void setInsuranceFeePaied(String insuranceFeePaied) {
		this.insuranceFeePaied = insuranceFeePaied;
	}
	/**
	 * Returns the stored list itself rather than a copy, so changes made through it change this
	 * object's list.
	 */
	public List<InsuranceDetaiItem> getInsuranceDetailList() {
		return insuranceDetailList;
	}
	public void setInsuranceDetailList(List<InsuranceDetaiItem> insuranceDetailList) {
		this.insuranceDetailList = insuranceDetailList;
	}
	public List<ImageItem> getElecInsuranceBillList() {
		return elecInsuranceBillList;
	}
	public void setElecInsuranceBillList(List<ImageItem> elecInsuranceBillList) {
		this.elecInsuranceBillList = elecInsuranceBillList;
	}
	/**
	 * The two list fields sit after the accessors but behave like the others: null until set, and
	 * stored by reference.
	 */
	private List<InsuranceDetaiItem> insuranceDetailList;
	private List<ImageItem> elecInsuranceBillList;
	
}
