/*
 * Pairs a time span with its price, both as text, so no numeric check or parsing happens here.
 */
package com.solranex.etrip.vo;

/**
 * 充电站分时电价
 */
public class ElectPriceInfo {
    private String during;
    private String price;

    public String getDuring() {
        return during;
    }

    public void setDuring(String during) {
        this.during = during;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
