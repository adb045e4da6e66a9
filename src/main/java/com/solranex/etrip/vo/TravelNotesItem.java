/*
 * One entry in a list of travel notes, with summary, author and counter fields but no body text.
 * Accessors only copy values in and out. The only non-default starting values are the empty image
 * string and a loading-more flag that begins true.
 */
package com.solranex.etrip.vo;

public class TravelNotesItem {
	private String code;
	private String tnTitle;
	/**
	 * Starts as an empty string instead of null, so code reading it on a fresh item can call
	 * String methods without a null check, until a setter passes null.
	 */
	private String tnImgs = "";
	private String tnSummary;
	private String tnTags;
	private int tnMark;
	private String tnAuthorCode;
	private String tnAuthorName;
	private String userIcon;
	/**
	 * Primitive long, so unlike the detail class it can never be null and reads 0 when unset.
	 */
	private long createTime;
	private int viewNum;
	private int collectNum;
	private int commentNum;
	private int commentPraiseNum;
	private int praiseNum;
	private int isAdminEditor;

	/**
	 * Starts true on every new item; the boolean accessors are named isLoadingMore and
	 * setLoadingMore, which bean-style introspection reads as a property called loadingMore.
	 */
	private boolean isLoadingMore = true;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTnTitle() {
		return tnTitle;
	}

	public void setTnTitle(String tnTitle) {
		this.tnTitle = tnTitle;
	}

	public String getTnImgs() {
		return tnImgs;
	}

	public void setTnImgs(String tnImgs) {
		this.tnImgs = tnImgs;
	}

	public String getTnSummary() {
		return tnSummary;
	}

	public void setTnSummary(String tnSummary) {
		this.tnSummary = tnSummary;
	}

	public String getTnTags() {
		return tnTags;
	}

	public void setTnTags(String tnTags) {
		this.tnTags = tnTags;
	}

	public int getTnMark() {
		return tnMark;
	}

	/**
	 * Takes an int, whereas the detail class stores tnMark as a String.
	 */
	public void setTnMark(int tnMark) {
		this.tnMark = tnMark;
	}

	public String getTnAuthorCode() {
		return tnAuthorCode;
	}

	public void setTnAuthorCode(String tnAuthorCode) {
		this.tnAuthorCode = tnAuthorCode;
	}

	public String getTnAuthorName() {
		return tnAuthorName;
	}

	public void setTnAuthorName(String tnAuthorName) {
		this.tnAuthorName = tnAuthorName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getViewNum() {
		return viewNum;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(int collectNum) {
		this.collectNum = collectNum;
	}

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

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public int getIsAdminEditor() {
		return isAdminEditor;
	}

	public void setIsAdminEditor(int isAdminEditor) {
		this.isAdminEditor = isAdminEditor;
	}

	public boolean isLoadingMore() {
		return isLoadingMore;
	}

	public void setLoadingMore(boolean isLoadingMore) {
		this.isLoadingMore = isLoadingMore;
	}

}
