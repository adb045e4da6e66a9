/*
 * Holds one user's row in a ranking: user code, icon and nickname, rank number, car type,
 * consumption, speed, test number, mileage, trip code, praise state and count, a daily code and a
 * loading flag. Each accessor only reads or writes its own field.
 */
package com.solranex.etrip.vo;

public class RankItemVO {
	
	private String userCode; // 用户编码
	private String userIcon;// 用户头像
	private String userNickname;// 用户昵称
	/**
	 * The rank and the numeric-looking values after it are strings, so they are kept exactly as
	 * set and never parsed.
	 */
	private String rankNo;// 排名
	private String carTypeName;// 车型
	private String hundredElectricity;// 百公里耗电量
	private String hightSpeed;// 最高限速
	private String testNum;// 体验编号
	private String totalMileage;// 总里程
	private String travelCode;// 行程编码
    /**
     * A plain boolean, so it reads false until set.
     */
    private boolean currentUserPraised; //当前用户是否点赞
    /**
     * Reads 0 until set, and nothing here keeps it in step with currentUserPraised.
     */
    private int praiseNum; //点赞数
    private String dailyCode;
    /**
     * Starts true, while currentUserPraised starts false.
     */
    private boolean isLoadingMore = true;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getRankNo() {
		return rankNo;
	}

	public void setRankNo(String rankNo) {
		this.rankNo = rankNo;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getHundredElectricity() {
		return hundredElectricity;
	}

	public void setHundredElectricity(String hundredElectricity) {
		this.hundredElectricity = hundredElectricity;
	}

	public String getHightSpeed() {
		return hightSpeed;
	}

	public void setHightSpeed(String hightSpeed) {
		this.hightSpeed = hightSpeed;
	}

	public String getTestNum() {
		return testNum;
	}

	public void setTestNum(String testNum) {
		this.testNum = testNum;
	}

	public String getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(String totalMileage) {
		this.totalMileage = totalMileage;
	}

	public String getTravelCode() {
		return travelCode;
	}

	public void setTravelCode(String travelCode) {
		this.travelCode = travelCode;
	}

	public boolean isCurrentUserPraised() {
		return currentUserPraised;
	}

	public void setCurrentUserPraised(boolean currentUserPraised) {
		this.currentUserPraised = currentUserPraised;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public String getDailyCode() {
		return dailyCode;
	}

	public void setDailyCode(String dailyCode) {
		this.dailyCode = dailyCode;
	}

	/**
	 * The accessor pair isLoadingMore and setLoadingMore exposes the bean property loadingMore.
	 */
	public boolean isLoadingMore() {
		return isLoadingMore;
	}

	public void setLoadingMore(boolean isLoadingMore) {
		this.isLoadingMore = isLoadingMore;
	}
}
