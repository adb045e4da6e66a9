/*
 * Wraps a list of ActiveItem entries; the list is null until setActivitys stores one.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class ActiveVo {

    private List<ActiveItem> activitys;

    public List<ActiveItem> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<ActiveItem> activitys) {
        this.activitys = activitys;
    }

}
