/*
 * Holds four double factors, degree, ac, load and speed, each 0.0 until set.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM computes one from the
 * class shape, and adding or renaming a field makes older serialized instances fail to
 * deserialize.
 */
public class FactorItem implements Serializable {
    private double degreeFactor;
    private double acFactor;
    private double loadFactor;
    private double speedFactor;

    public double getDegreeFactor() {
        return degreeFactor;
    }

    public void setDegreeFactor(double degreeFactor) {
        this.degreeFactor = degreeFactor;
    }

    public double getAcFactor() {
        return acFactor;
    }

    public void setAcFactor(double acFactor) {
        this.acFactor = acFactor;
    }

    public double getLoadFactor() {
        return loadFactor;
    }

    public void setLoadFactor(double loadFactor) {
        this.loadFactor = loadFactor;
    }

    public double getSpeedFactor() {
        return speedFactor;
    }

    public void setSpeedFactor(double speedFactor) {
        this.speedFactor = speedFactor;
    }
}
