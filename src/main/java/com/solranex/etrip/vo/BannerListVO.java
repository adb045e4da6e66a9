/*
 * Wraps the list of banner items; getDataList returns null until a list is set.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 自驾游首页轮播图
 */
public class BannerListVO {
    private ArrayList<BannersItem> dataList;

    public ArrayList<BannersItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<BannersItem> dataList) {
        this.dataList = dataList;
    }
}
