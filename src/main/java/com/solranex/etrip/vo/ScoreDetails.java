/*
 * Holds a breakdown of points as seventeen String fields, each with a getter and setter and no
 * other behaviour. Totals and per-activity values are stored as text, so any sum or comparison
 * needs parsing by the caller.
 */
package com.solranex.etrip.vo;

public class ScoreDetails {
	private String addQuestion;// 添加问题
	private String answerQuestion;
	private String chargeComment;
	private String dayTask;
	/**
	 * elecTopDaies, elecTopDay and elecTopYesterday are three separate fields with no link in
	 * code; setting one leaves the other two untouched.
	 */
	private String elecTopDaies;
	private String elecTopDay;
	private String elecTopYesterday;
	private String inventUser;
	private String inventUserSubmitTravel;
	private String openApp;
	private String pushPosts;//发帖
	/**
	 * score and scoreToday are independent: the class never derives either from the per-activity
	 * fields, and never keeps them consistent with each other.
	 */
	private String score;// 积分分值
	private String scoreToday;// 当前积分
	private String shareQAA;// 分享：问题、回答、回复
	private String shareTravel;
	private String submitTravel;
	private String sysAward;

	/**
	 * Every accessor is a plain pass-through: a setter stores the given reference, null included,
	 * and the getter returns it unchanged.
	 */
	public String getShareQAA() {
		return shareQAA;
	}

	public void setShareQAA(String shareQAA) {
		this.shareQAA = shareQAA;
	}

	public String getPushPosts() {
		return pushPosts;
	}

	public void setPushPosts(String pushPosts) {
		this.pushPosts = pushPosts;
	}

	public String getDayTask() {
		return dayTask;
	}

	public void setDayTask(String dayTask) {
		this.dayTask = dayTask;
	}

	public String getSysAward() {
		return sysAward;
	}

	public void setSysAward(String sysAward) {
		this.sysAward = sysAward;
	}

	public String getShareTravel() {
		return shareTravel;
	}

	public void setShareTravel(String shareTravel) {
		this.shareTravel = shareTravel;
	}

	public String getElecTopDay() {
		return elecTopDay;
	}

	public void setElecTopDay(String elecTopDay) {
		this.elecTopDay = elecTopDay;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getChargeComment() {
		return chargeComment;
	}

	public void setChargeComment(String chargeComment) {
		this.chargeComment = chargeComment;
	}

	public String getAnswerQuestion() {
		return answerQuestion;
	}

	public void setAnswerQuestion(String answerQuestion) {
		this.answerQuestion = answerQuestion;
	}

	public String getInventUserSubmitTravel() {
		return inventUserSubmitTravel;
	}

	public void setInventUserSubmitTravel(String inventUserSubmitTravel) {
		this.inventUserSubmitTravel = inventUserSubmitTravel;
	}

	public String getSubmitTravel() {
		return submitTravel;
	}

	public void setSubmitTravel(String submitTravel) {
		this.submitTravel = submitTravel;
	}

	public String getElecTopDaies() {
		return elecTopDaies;
	}

	public void setElecTopDaies(String elecTopDaies) {
		this.elecTopDaies = elecTopDaies;
	}

	public String getElecTopYesterday() {
		return elecTopYesterday;
	}

	public void setElecTopYesterday(String elecTopYesterday) {
		this.elecTopYesterday = elecTopYesterday;
	}

	public String getScoreToday() {
		return scoreToday;
	}

	public void setScoreToday(String scoreToday) {
		this.scoreToday = scoreToday;
	}

	public String getAddQuestion() {
		return addQuestion;
	}

	public void setAddQuestion(String addQuestion) {
		this.addQuestion = addQuestion;
	}

	public String getInventUser() {
		return inventUser;
	}

	public void setInventUser(String inventUser) {
		this.inventUser = inventUser;
	}

	public String getOpenApp() {
		return openApp;
	}

	public void setOpenApp(String openApp) {
		this.openApp = openApp;
	}

}
