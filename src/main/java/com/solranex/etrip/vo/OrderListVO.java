/*
 * Wraps an ArrayList of OrderVO under activityOrders, which stays null until set.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class OrderListVO {
	private ArrayList<OrderVO> activityOrders;

	public ArrayList<OrderVO> getActivityOrders() {
		return activityOrders;
	}

	public void setActivityOrders(ArrayList<OrderVO> activityOrders) {
		this.activityOrders = activityOrders;
	}

}
