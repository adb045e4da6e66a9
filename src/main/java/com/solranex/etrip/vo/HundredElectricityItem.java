/*
 * Pairs two per-100 km electricity figures in a serializable bean with plain accessors.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;

public class HundredElectricityItem implements Serializable{
    private double  cPerElectricity;        //计费用电量
    private double  oPerElectricity;        //百公里能耗,实际百公电耗

    /**
     * The lowercase c follows the JavaBeans rule and gives the property cPerElectricity;
     * getCPerElectricity would give CPerElectricity instead.
     */
    public double getcPerElectricity() {
        return cPerElectricity;
    }

    public void setcPerElectricity(double cPerElectricity) {
        this.cPerElectricity = cPerElectricity;
    }

    public double getoPerElectricity() {
        return oPerElectricity;
    }

    public void setoPerElectricity(double oPerElectricity) {
        this.oPerElectricity = oPerElectricity;
    }

}
