/*
 * Describes one article for a detail view: title, summary, code, tags, content, URL, pictures,
 * type, view and collect counts, a string isEssence flag and comment counts. Types are mixed:
 * commentNum and commentPraiseNum are ints, viewNum and collectNum are strings, and
 * currentUserCollected is a boolean. Each accessor reads or writes its field directly.
 */
package com.solranex.etrip.vo;

public class H5ArticleDetailVO {
    private String articleTitle;
    private String articleSummary;
    private String articleCode;
    private String tags;
    private String articleContent;
    private String articleUrl;
    private String picsUrl;
    /**
     * A string, not a boolean, so callers compare it as text; it is null when never set.
     */
    private String isEssence;
    private String articleType;
    private String viewNum;
    /**
     * A primitive int, so it reads 0 when unset, while viewNum and collectNum read null; code that
     * formats these counts must handle both.
     */
    private int commentNum;
    /**
     * A boolean here, whereas DestinationDetailVO stores the same-named flag as an int; the getter
     * is isCurrentUserCollected.
     */
    private boolean currentUserCollected;
    private String collectNum;
    /**
     * An int like commentNum, while DestinationDetailVO keeps commentPraiseNum as a string.
     */
    private int commentPraiseNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentPraiseNum() {
        return commentPraiseNum;
    }

    public void setCommentPraiseNum(int commentPraiseNum) {
        this.commentPraiseNum = commentPraiseNum;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleSummary() {
        return articleSummary;
    }

    public void setArticleSummary(String articleSummary) {
        this.articleSummary = articleSummary;
    }

    public String getArticleCode() {
        return articleCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getPicsUrl() {
        return picsUrl;
    }

    public void setPicsUrl(String picsUrl) {
        this.picsUrl = picsUrl;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public boolean isCurrentUserCollected() {
        return currentUserCollected;
    }

    public void setCurrentUserCollected(boolean currentUserCollected) {
        this.currentUserCollected = currentUserCollected;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(String isEssence) {
        this.isEssence = isEssence;
    }
}
