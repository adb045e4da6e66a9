/*
 * Wraps an ArrayList of InvitedVO under a body property; it stays null until set.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class InvitedListVO {
	
	private ArrayList<InvitedVO> body;

	public ArrayList<InvitedVO> getBody() {
		return body;
	}

	public void setBody(ArrayList<InvitedVO> body) {
		this.body = body;
	}

	
}
