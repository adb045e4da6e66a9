/*
 * Holds the full detail of one travel note as plain fields: its code, title, cover images,
 * summary, tags, score, author data, content and destination code, plus counters and two flags.
 * Each accessor only reads or writes its own field, with no validation or derived values. Text
 * fields start as null, the int counters and flags start at 0, and createTime starts as null.
 */
package com.solranex.etrip.vo;

public class OfficeTravelNotesDetailVO {

	/**
	 * The note code is a plain string with no format checked, and it is null until set.
	 */
	private String code;
	private String tnTitle;// 游记标题
	private String tnImgs;// 封面图片
	private String tnSummary;// 游记摘要
	private String tnTags;// 游记标签
	/**
	 * The score is kept as text, so it is never parsed or range-checked here.
	 */
	private String tnMark;// 游记评分
	private String tnAuthorCode;// 作者编码
	private String tnAuthorName;// 作者名称
	private String userIcon;// 作者头像
	/**
	 * Boxed Long, unlike the int counters, so it can be null; unboxing an unset value into a long
	 * throws NullPointerException.
	 */
	private Long createTime;// 创建时间
	/**
	 * The five counters are primitive ints that read 0 until set, so zero cannot be told apart
	 * from a count that was never loaded.
	 */
	private int viewNum;// 浏览量
	private int collectNum;// 收藏量
	private int commentNum;// 评论数
	private int commentPraiseNum;// 评论点赞数
	private int praiseNum;// 点赞数
	private String tnContent;// 游记内容
	private String tnDestinationCode;// 目的地编码
	/**
	 * Both flags are ints rather than booleans, so any int is accepted; the comment on the next
	 * field gives 0 and 1 as its meanings.
	 */
	private int isAdminEditor;// 是否是官方编辑的游记
	private int currentUserCollected;// 当前用户是否收藏（0：未收藏／1：已收藏）

	public int getIsAdminEditor() {
		return isAdminEditor;
	}

	public void setIsAdminEditor(int isAdminEditor) {
		this.isAdminEditor = isAdminEditor;
	}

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

	/**
	 * May return null when no creation time was set.
	 */
	public Long getCreateTime() {
		return createTime;
	}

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

}
