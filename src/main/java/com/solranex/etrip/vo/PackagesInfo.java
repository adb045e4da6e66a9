/*
 * Holds one package content name as a String, null until set.
 */
package com.solranex.etrip.vo;

/**
 * 保险套餐内容一项
 */
public class PackagesInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
