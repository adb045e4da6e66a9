/*
 * Wraps an ArrayList of MyAnswerqVO under dataList, null until setDataList is called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class MyAnswerqListVO {
	
	private ArrayList<MyAnswerqVO> dataList;

	public ArrayList<MyAnswerqVO> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<MyAnswerqVO> dataList) {
		this.dataList = dataList;
	}
	
}
