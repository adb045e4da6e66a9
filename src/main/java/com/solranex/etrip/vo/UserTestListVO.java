/*
 * Wraps a list of HistoryItem entries in historyTravels, which is null until setHistoryTravels is
 * called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class UserTestListVO {
	private ArrayList<HistoryItem> historyTravels;

	public ArrayList<HistoryItem> getHistoryTravels() {
		return historyTravels;
	}

	public void setHistoryTravels(ArrayList<HistoryItem> historyTravels) {
		this.historyTravels = historyTravels;
	}
}
