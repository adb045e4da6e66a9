/*
 * Holds the insured person's name and a list of node times as text. Parsing each entry to a number
 * is left to callers, and the getter returns the held list itself.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 保单状态：投保人和各节点时间（毫秒数的文本）
 */
public class PolicyVo {
    private String insuranceUserName;
    private ArrayList<String> nodeList;

    public String getInsuranceUserName() {
        return insuranceUserName;
    }

    public void setInsuranceUserName(String insuranceUserName) {
        this.insuranceUserName = insuranceUserName;
    }

    public ArrayList<String> getNodeList() {
        return nodeList;
    }

    public void setNodeList(ArrayList<String> nodeList) {
        this.nodeList = nodeList;
    }
}
