/*
 * Holds three strings, electricity, mile and timeCost, each read and written directly by its
 * getter and setter.
 */
package com.solranex.etrip.vo;

public class DayMilesOnlyBean {
    /**
     * Kept as strings, so sums need parsing; null means the value was never set.
     */
    private String electricity;
    private String mile;
    private String timeCost;

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(String timeCost) {
        this.timeCost = timeCost;
    }
}
