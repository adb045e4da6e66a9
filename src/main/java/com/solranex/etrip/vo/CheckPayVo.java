/*
 * Carries the result of a pay check for one activity as plain fields with getters and setters and
 * no logic. Nothing here computes one value from another, so whoever fills it must set each field,
 * and any field left unset stays null, 0 or 0.0.
 */
package com.solranex.etrip.vo;

/**
 * 活动支付检查：是否已买、能否支付、价格、积分
 */
public class CheckPayVo {
    /**
     * This is held as text rather than a boolean, so readers compare the string themselves; it is
     * null until set.
     */
    private String isPaied;
    private String isPayEnabled;
    /**
     * price, discountPrice and discount are set independently, and no setter derives discountPrice
     * from the other two.
     */
    private double price;
    private double discountPrice;
    private double discount;
    private String times;
    private String activityCode;
    private String activityTitle;
    private String activityPic;
    /**
     * points and currentPoints are separate ints, and nothing here checks one against the other.
     */
    private int points;
    private int currentPoints;

    public String getIsPaied() {
        return isPaied;
    }

    public void setIsPaied(String isPaied) {
        this.isPaied = isPaied;
    }

    public String getIsPayEnabled() {
        return isPayEnabled;
    }

    public void setIsPayEnabled(String isPayEnabled) {
        this.isPayEnabled = isPayEnabled;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }
}
