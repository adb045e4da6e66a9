/*
 * Plain holder for one reply entry: eleven private String fields, each with a matching getter and
 * setter and no logic, checks or defaults, so every field stays null until its setter is called.
 */
package com.solranex.etrip.vo;

public class ReplysItemVO {
	private String replyCode;
	private String userCode;
	/**
	 * Together with replyedUserNickName and replyedReplyCode this identifies what the reply
	 * answers; nothing here checks that the three agree or that any of them is set.
	 */
	private String replyedUserCode;
	private String userIcon;
	private String userNickname;
	private String carTypeName;
	private String replyedUserNickName;
	private String replyedReplyCode;
	/**
	 * The count and the flag are both kept as text rather than int or boolean, so callers must
	 * parse them and handle null or non-numeric values themselves.
	 */
	private String priaseNum;
	private String currentUserPriased;
	private String content;
	
	public String getReplyCode() {
		return replyCode;
	}
	public void setReplyCode(String replyCode) {
		this.replyCode = replyCode;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getReplyedUserCode() {
		return replyedUserCode;
	}
	public void setReplyedUserCode(String replyedUserCode) {
		this.replyedUserCode = replyedUserCode;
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
	public String getCarTypeName() {
		return carTypeName;
	}
	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}
	/**
	 * Mind the capital N in this accessor pair, unlike getUserNickname above; the names must be
	 * used exactly as written.
	 */
	public String getReplyedUserNickName() {
		return replyedUserNickName;
	}
	public void setReplyedUserNickName(String replyedUserNickName) {
		this.replyedUserNickName = replyedUserNickName;
	}
	public String getReplyedReplyCode() {
		return replyedReplyCode;
	}
	public void setReplyedReplyCode(String replyedReplyCode) {
		this.replyedReplyCode = replyedReplyCode;
	}
	public String getPriaseNum() {
		return priaseNum;
	}
	public void setPriaseNum(String priaseNum) {
		this.priaseNum = priaseNum;
	}
	public String getCurrentUserPriased() {
		return currentUserPriased;
	}
	public void setCurrentUserPriased(String currentUserPriased) {
		this.currentUserPriased = currentUserPriased;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
}
