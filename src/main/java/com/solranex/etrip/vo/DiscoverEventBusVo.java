/*
 * Bundles a position, an article code, an int collection type and a boolean collect flag.
 */
package com.solranex.etrip.vo;

public class DiscoverEventBusVo {
    private int postion;
    private String articleCode;
    /**
     * Explicitly starts at 0; the class does not restrict which ints may be set.
     */
    private int collectionType=0;
    private boolean isCollect;//判断是不是收藏，true是收藏，false是取消收藏

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }


    public String getArticleCode() {
        return articleCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Named setCollect, with getter isCollect, matching the boolean field without its is prefix.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
