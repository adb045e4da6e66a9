/*
 * Wraps a list of SelfDrivingClubItemVO; the list is null until set, and the setter keeps the
 * caller's own list reference.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class SelfDrivingClubListVO {
	private ArrayList<SelfDrivingClubItemVO> clubList;

	public ArrayList<SelfDrivingClubItemVO> getClubList() {
		return clubList;
	}

	public void setClubList(ArrayList<SelfDrivingClubItemVO> clubList) {
		this.clubList = clubList;
	}
	
}
