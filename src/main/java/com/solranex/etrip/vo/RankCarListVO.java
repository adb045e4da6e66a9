/*
 * Bundles a list of RankCarVO entries with two text dates; the setter keeps the caller's list
 * instance rather than a copy, so later changes to that list show here.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 车型平均电耗排行及其统计时间
 */
public class RankCarListVO {
    private ArrayList<RankCarVO> avgElectricties;
    private String sDate;
    private String eDate;

    public ArrayList<RankCarVO> getAvgElectricties() {
        return avgElectricties;
    }

    public void setAvgElectricties(ArrayList<RankCarVO> avgElectricties) {
        this.avgElectricties = avgElectricties;
    }

    /**
     * Accessors keep each field's lowercase first letter, as getsDate, setsDate, geteDate and
     * seteDate.
     */
    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public String geteDate() {
        return eDate;
    }

    public void seteDate(String eDate) {
        this.eDate = eDate;
    }
}
