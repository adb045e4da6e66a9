/*
 * Wraps one list of QuestionItem, which is null until set; the getter returns that same list
 * rather than a copy.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 互助问题列表
 */
public class HuZhuVo {
    private ArrayList<QuestionItem> questions;

    public ArrayList<QuestionItem> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionItem> questions) {
        this.questions = questions;
    }
}
