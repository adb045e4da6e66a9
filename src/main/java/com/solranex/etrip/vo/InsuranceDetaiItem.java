/*
 * Holds one insurance line as three Strings with getters and setters only. The fee is text, so
 * totals need parsing by the caller.
 */
package com.solranex.etrip.vo;

/**
 * 保险明细一项
 */
public class InsuranceDetaiItem {
    private String insuranceName;
    private String insuranceType;
    /**
     * Null until set, and no currency or number format is applied.
     */
    private String insuranceFee;

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }
}
