/*
 * Wraps an ArrayList of QuestionsItem under faqs, null until set.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class QuestionsVO {
	private ArrayList<QuestionsItem> faqs;

	public ArrayList<QuestionsItem> getFaqs() {
		return faqs;
	}

	public void setFaqs(ArrayList<QuestionsItem> faqs) {
		this.faqs = faqs;
	}

}
