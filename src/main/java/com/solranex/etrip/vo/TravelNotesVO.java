/*
 * Wraps a list of travel note items; notes is null until setNotes is called.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class TravelNotesVO {
	private ArrayList<TravelNotesItem> notes;

	public ArrayList<TravelNotesItem> getNotes() {
		return notes;
	}

	public void setNotes(ArrayList<TravelNotesItem> notes) {
		this.notes = notes;
	}
}
