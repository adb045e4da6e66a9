/*
 * Wraps a list of HomeAdverVO entries; the getter returns the stored ArrayList itself, so changes
 * made by callers show through.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class HomeAdverListVO {
    private ArrayList<HomeAdverVO> activitys;

    public ArrayList<HomeAdverVO> getActivitys() {
        return activitys;
    }

    public void setActivitys(ArrayList<HomeAdverVO> activitys) {
        this.activitys = activitys;
    }
}
