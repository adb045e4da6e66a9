/*
 * Holds one travel note in full detail: the list-level fields of a note plus its body text,
 * destination code and a per-viewer collected flag. Every member is a plain field with a getter
 * and setter that store and return the value unchanged. There is no validation and nothing is
 * derived, so whatever fills the object decides what each field holds. Counters are primitive ints
 * and read zero when never set.
 */
package com.solranex.etrip.vo;

public class TravelNotesDetailVO {
	private String code;
	private String tnTitle;
	private String tnImgs;
	private String tnSummary;
	private String tnTags;
	/**
	 * Kept as a String here, while the list item class holds the same-named field as an int, so
	 * copying between the two needs a conversion.
	 */
	private String tnMark;
	private String tnAuthorCode;
	private String tnAuthorName;
	private String userIcon;
	private int viewNum;
	private int collectNum;
	private int commentNum;
	private int commentPraiseNum;
	private int praiseNum;

	/**
	 * Boxed Long starting at 0L, so an unset object reports zero. setCreateTime accepts null,
	 * after which getCreateTime returns null and unboxing that into a long throws
	 * NullPointerException.
	 */
	private Long createTime = 0L;

	private String tnContent;
	private String tnDestinationCode;
	private int isAdminEditor;
	/**
	 * Primitive int like isAdminEditor, so both read 0 until set and cannot express an unknown
	 * state.
	 */
	private int currentUserCollected;

	public int getCurrentUserCollected() {
		return currentUserCollected;
	}

	public void setCurrentUserCollected(int currentUserCollected) {
		this.currentUserCollected = currentUserCollected;
	}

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

	public String getTnMark() {
		return tnMark;
	}

	public void setTnMark(String tnMark) {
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

	public Long getCreateTime() {
		return createTime;
	}

	/**
	 * Stores the argument as given, null included; no conversion between time units is done here.
	 */
	public void setCreateTime(Long createTime) {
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

	public String getTnContent() {
		return tnContent;
	}

	public void setTnContent(String tnContent) {
		this.tnContent = tnContent;
	}

	public String getTnDestinationCode() {
		return tnDestinationCode;
	}

	public void setTnDestinationCode(String tnDestinationCode) {
		this.tnDestinationCode = tnDestinationCode;
	}

	public int getIsAdminEditor() {
		return isAdminEditor;
	}

	public void setIsAdminEditor(int isAdminEditor) {
		this.isAdminEditor = isAdminEditor;
	}
}
