/*
 * Holds one order line as plain fields with getters and setters only. Money values are stored,
 * never computed, so total is whatever was set, not price times numbers minus discount.
 */
package com.solranex.etrip.vo;

/**
 * 我的订单一项；payType "3"为积分支付
 */
public class OrderVO {
    private String orderSerial;
    private String activityTitle;
    private String activityPic;
    /**
     * payTime is a long whose unit is not set here.
     */
    private long payTime;
    /**
     * payType is text, so compare it with equals.
     */
    private String payType;
    /**
     * For example, setting numbers to 2 and price to 50.0 leaves total at 0.0 until setTotal runs.
     */
    private int numbers;
    private double price;
    private double discount;
    private double total;
    /**
     * This is a double, unlike the int points in CheckPayVo; it is 0.0 until set.
     */
    private double costPoints;

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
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

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getCostPoints() {
        return costPoints;
    }

    public void setCostPoints(double costPoints) {
        this.costPoints = costPoints;
    }
}
