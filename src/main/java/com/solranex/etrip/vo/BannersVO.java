/*
 * Wraps an ArrayList of BannersItem entries; the field is package-private and starts as null.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class BannersVO {

    ArrayList<BannersItem> banners;

    public ArrayList<BannersItem> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannersItem> banners) {
        this.banners = banners;
    }
}
