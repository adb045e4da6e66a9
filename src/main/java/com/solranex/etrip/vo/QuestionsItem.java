/*
 * Pairs one FAQ question text with its answer text; both are null until set.
 */
package com.solranex.etrip.vo;

public class QuestionsItem {
	private String insuranceFaqQuestion;
	private String insuranceFaqAnswer;
	
	public String getInsuranceFaqQuestion() {
		return insuranceFaqQuestion;
	}

	public void setInsuranceFaqQuestion(String insuranceFaqQuestion) {
		this.insuranceFaqQuestion = insuranceFaqQuestion;
	}

	public String getInsuranceFaqAnswer() {
		return insuranceFaqAnswer;
	}

	public void setInsuranceFaqAnswer(String insuranceFaqAnswer) {
		this.insuranceFaqAnswer = insuranceFaqAnswer;
	}
}
