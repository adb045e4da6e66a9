/*
 * Wraps a list of PackagesInfo entries, so the list is reached through two getters,
 * vo.getInsurancePackage().getInsurancePackage().
 */
package com.solranex.etrip.vo;

import java.util.List;

/**
 * 保险套餐：type:InsurancePackageItem
 */
public class InsurancePackageItem {
    private List<PackagesInfo> insurancePackage;

    public List<PackagesInfo> getInsurancePackage() {
        return insurancePackage;
    }

    public void setInsurancePackage(List<PackagesInfo> insurancePackage) {
        this.insurancePackage = insurancePackage;
    }
}
