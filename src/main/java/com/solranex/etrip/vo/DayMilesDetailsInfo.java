/*
 * Groups the strings perDate and perTotal with one DayMilesOnlyBean of electricity, mile and
 * timeCost strings.
 */
package com.solranex.etrip.vo;

public class DayMilesDetailsInfo {

    private String perDate;
    private String perTotal;
    /**
     * A single nested object, not a list; it is null until setDetails is called.
     */
    private DayMilesOnlyBean details;

    public String getPerDate() {
        return perDate;
    }

    public void setPerDate(String perDate) {
        this.perDate = perDate;
    }

    public String getPerTotal() {
        return perTotal;
    }

    public void setPerTotal(String perTotal) {
        this.perTotal = perTotal;
    }

    public DayMilesOnlyBean getDetails() {
        return details;
    }

    public void setDetails(DayMilesOnlyBean details) {
        this.details = details;
    }
}
