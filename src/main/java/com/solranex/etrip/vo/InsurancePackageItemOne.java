/*
 * Pairs a package title with a list of PackagesInfo. The getter returns the held list itself, and
 * both fields are null until set.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 保险套餐：标题和内容
 */
public class InsurancePackageItemOne {
    private String title;
    private ArrayList<PackagesInfo> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<PackagesInfo> getContent() {
        return content;
    }

    public void setContent(ArrayList<PackagesInfo> content) {
        this.content = content;
    }
}
