/*
 * Holds one vehicle's insurance quote or order as a mutable bean: owner and plate details,
 * compulsory cover and vehicle-vessel tax, a list of coverage lines, a package, fee totals and
 * points-payment state. Amounts are kept as Strings and points as ints. Nothing here converts,
 * sums or checks them, so any link between subtotals, discounts and fees is kept by the code that
 * fills the bean. Each accessor just stores or returns its field.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class InsuranceOneVo {
    private String insuranceForce;  //强制保险
    private String carShipTax;   //车船税
    private String carCardNumber; //车牌号   type:String
    private String carOwnerName; //车主名称  type:String
    private String identityCardNo; //身份证或组织机构代码 type:String
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * object.
     */
    private List<InsuranceDetaiItem> insuranceDetailList;
    /**
     * Per its comment this amount is in fen, so "125000" would mean 1,250.00 yuan; being text, it
     * must be parsed before any arithmetic, and an unset value is null.
     */
    private String insuranceFeeShould;// 金额（分）type:String
    /**
     * Typed InsurancePackageItemOne, not the InsurancePackageItem used by InsurancePackageVo,
     * although both fields are named insurancePackage.
     */
    private InsurancePackageItemOne insurancePackage;//套餐名称 type:InsurancePackageItemOne
    private String insuranceFeePaied;//已缴金额type:String
    private String companyCode; // 公司代码type:String
    private String commercialTotal; //商业险金额小计type:String
    private String forceTotal;//强制保险金额小计type:String
    private String evyDiscount;//减免金额type:String
    /**
     * An int starting at 0, so a fresh object reports zero points rather than unknown.
     */
    private int currentPoints;//车主当前积分 type:int
    /**
     * A String flag rather than a boolean, null until set, so checks on it should compare with
     * equals and allow for null.
     */
    private String isScorePay; //当前是否使用积分支付 type:String
    private String discountMoney; //积分减免金额 type:String
    private int scoreCost;  //消耗积分 type:int
    /**
     * An unset int reads 0, which by the comment's coding is the not-available option, so
     * forgetting to set it reads as no discount offered.
     */
    private int preferentialType;  //优惠方式：0不可用，1普通方式，2积分方式 type:int   

    public int getScoreCost() {
        return scoreCost;
    }

    public void setScoreCost(int scoreCost) {
        this.scoreCost = scoreCost;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getIsScorePay() {
        return isScorePay;
    }

    public void setIsScorePay(String isScorePay) {
        this.isScorePay = isScorePay;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }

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

    public String getInsuranceFeePaied() {
        return insuranceFeePaied;
    }

    public void setInsuranceFeePaied(String insuranceFeePaied) {
        this.insuranceFeePaied = insuranceFeePaied;
    }

    public String getInsuranceFeeShould() {
        return insuranceFeeShould;
    }

    public void setInsuranceFeeShould(String insuranceFeeShould) {
        this.insuranceFeeShould = insuranceFeeShould;
    }

    public InsurancePackageItemOne getInsurancePackage() {
        return insurancePackage;
    }

    public void setInsurancePackage(InsurancePackageItemOne insurancePackage) {
        this.insurancePackage = insurancePackage;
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

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public List<InsuranceDetaiItem> getInsuranceDetailList() {
        return insuranceDetailList;
    }

    public void setInsuranceDetailList(List<InsuranceDetaiItem> insuranceDetailList) {
        this.insuranceDetailList = insuranceDetailList;
    }

}
