/*
 * Holds one question entry for a list view: its code, author icon and nickname, car type name and
 * picture, topic, title, images, creation time, counters and a list of comment items. Each
 * accessor only reads or writes its own field.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class QuestionItem {

	/**
	 * images, TopicCode, TopicName and carTypeName have no initializer and start as null, while
	 * the commented text fields below start as empty strings.
	 */
	private String images;
	/**
	 * The field name starts with a capital letter, but the accessors use getTopicCode and
	 * setTopicCode. Field-based access and accessor-based access therefore see different names.
	 */
	private String TopicCode;
	private String TopicName;
	private String carTypeName;
	private String questionCode = ""; // 编号
	private String userIcon = ""; // 用户头像
	private String userNickname = ""; // 用户昵称
	private String carTypePic = ""; // 车头像
	private String title = ""; // 题目
	/**
	 * Starts at 0, and the two counters below also start at 0, so an unset entry reports zero
	 * values rather than missing ones.
	 */
	private long createTime = 0; // 发表时间
	private int commentNum = 0; // 评论数
	private int viewNum = 0; // 浏览数
	/**
	 * No initializer, but as an int it still reads 0 before being set.
	 */
	private int commentPraiseNum;
	/**
	 * Null until setComments is called; the getter returns the stored list itself.
	 */
	private List<CommentItem> comments;

	public int getCommentPraiseNum() {
		return commentPraiseNum;
	}

	public void setCommentPraiseNum(int commentPraiseNum) {
		this.commentPraiseNum = commentPraiseNum;
	}

	public String getTopicCode() {
		return TopicCode;
	}

	/**
	 * No this. prefix is needed here because the field's capital T makes its name differ from the
	 * parameter.
	 */
	public void setTopicCode(String topicCode) {
		TopicCode = topicCode;
	}

	public String getTopicName() {
		return TopicName;
	}

	public void setTopicName(String topicName) {
		TopicName = topicName;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getQuestionCode() {
		return questionCode;
	}

	public void setQuestionCode(String questionCode) {
		this.questionCode = questionCode;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getCarTypePic() {
		return carTypePic;
	}

	public void setCarTypePic(String carTypePic) {
		this.carTypePic = carTypePic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getViewNum() {
		return viewNum;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}

	public List<CommentItem> getComments() {
		return comments;
	}

	public void setComments(List<CommentItem> comments) {
		this.comments = comments;
	}

}
