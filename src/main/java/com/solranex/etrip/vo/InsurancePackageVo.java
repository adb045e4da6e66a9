/*
 * Groups a cash deduction, total mileage and friend count kept as Strings with three nested
 * objects for packages, friend-count rules and mileage levels. Accessors only read and write
 * fields, and the nested objects stay null until set.
 */
package com.solranex.etrip.vo;

/**
 * 获取保险套餐列表接口
 */
public class InsurancePackageVo {
    private String bond;   //现金抵扣
    /**
     * Mileage is kept as text, so numeric comparison or arithmetic needs parsing first.
     */
    private String totalMiles;  //累计里程
    private String inventedFriendsCount;//虚拟好友个数
    /**
     * A null here means no package object at all, which is not the same as an item whose inner
     * list is empty.
     */
    private InsurancePackageItem insurancePackage; //套餐名称
    private InventedFriendsDetailsItem inventedFriendsDetails; //虚拟好友个数拼接规则
    private TotalMilesDetailsItem totalMilesDetails; //累计里程等级：各护航等级

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }

    public String getInventedFriendsCount() {
        return inventedFriendsCount;
    }

    public void setInventedFriendsCount(String inventedFriendsCount) {
        this.inventedFriendsCount = inventedFriendsCount;
    }

    public InsurancePackageItem getInsurancePackage() {
        return insurancePackage;
    }

    public void setInsurancePackage(InsurancePackageItem insurancePackage) {
        this.insurancePackage = insurancePackage;
    }

    public InventedFriendsDetailsItem getInventedFriendsDetails() {
        return inventedFriendsDetails;
    }

    public void setInventedFriendsDetails(InventedFriendsDetailsItem inventedFriendsDetails) {
        this.inventedFriendsDetails = inventedFriendsDetails;
    }

    public TotalMilesDetailsItem getTotalMilesDetails() {
        return totalMilesDetails;
    }

    public void setTotalMilesDetails(TotalMilesDetailsItem totalMilesDetails) {
        this.totalMilesDetails = totalMilesDetails;
    }
}
