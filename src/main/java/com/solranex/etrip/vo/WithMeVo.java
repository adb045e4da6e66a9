/*
 * Pairs a list of QuestionItem entries with a havingData flag that defaults to false; the list
 * setter and getter pass the same instance through without copying.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 与我相关的问题
 */
public class WithMeVo {
    private ArrayList<QuestionItem> questions;
    private boolean havingData;

    public ArrayList<QuestionItem> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionItem> questions) {
        this.questions = questions;
    }

    public boolean getHavingData() {
        return havingData;
    }

    public void setHavingData(boolean havingData) {
        this.havingData = havingData;
    }
}
