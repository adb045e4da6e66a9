/*
 * Holds a start point's name and code as two strings.
 */
package com.solranex.etrip.vo;

/**
 * 自驾游出发城市
 */
public class StartPointItem {
    private String spName;
    private String spCode;

    public StartPointItem() {
    }

    /**
     * Takes the name first and the code second; both are Strings, so swapped arguments still
     * compile. The no-argument constructor leaves both null.
     */
    public StartPointItem(String spName, String spCode) {
        this.spName = spName;
        this.spCode = spCode;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }
}
