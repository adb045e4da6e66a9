/*
 * Wraps an ArrayList of CommunityArticleItem entries; unlike CommentsListVO, the list starts null
 * rather than empty.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class CommunityArticleVO {

    private ArrayList<CommunityArticleItem> articles;


    public ArrayList<CommunityArticleItem> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<CommunityArticleItem> articles) {
        this.articles = articles;
    }
}
