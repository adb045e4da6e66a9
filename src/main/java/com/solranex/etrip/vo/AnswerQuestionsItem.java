/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.solranex.etrip.vo;

public class AnswerQuestionsItem {

}
