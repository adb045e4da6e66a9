/*
 * Serializable, so Java serialization can write it; mileage is a double that is 0.0 until set.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;

/**
 * 一天的里程
 */
public class MileageItem implements Serializable {
    private double mileage;

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }
}
