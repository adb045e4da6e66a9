/*
 * Pairs the question just asked with a list of QuestionItem entries; each of the two is null until
 * set.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 提问成功：刚提的问题和相关问题
 */
public class AnswerVo {
    private AnswerQuestionItem question;
    private ArrayList<QuestionItem> questions;

    public AnswerQuestionItem getQuestion() {
        return question;
    }

    public void setQuestion(AnswerQuestionItem question) {
        this.question = question;
    }

    public ArrayList<QuestionItem> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionItem> questions) {
        this.questions = questions;
    }
}
