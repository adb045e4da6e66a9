/*
 * Holds one route node as four Strings with getters and setters only.
 */
package com.solranex.etrip.vo;

/**
 * 路线上的一个节点；pointPics为逗号分隔的图片地址
 */
public class NodesPoint {
    /**
     * pointType is text whose values are not defined in this class, so callers compare strings.
     */
    private String pointType;
    private String pointName;
    private String pointDesc;
    /**
     * This is one String, and nothing here splits it or checks it for null.
     */
    private String pointPics;

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointDesc() {
        return pointDesc;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    public String getPointPics() {
        return pointPics;
    }

    public void setPointPics(String pointPics) {
        this.pointPics = pointPics;
    }
}
