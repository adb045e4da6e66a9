/*
 * Pairs two ints, postion and values, both 0 until set, with plain getters and setters.
 */
package com.solranex.etrip.vo;

public class EventBusVo {
    private int postion;
    private int values;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getValues() {
        return values;
    }

    public void setValues(int values) {
        this.values = values;
    }
}
