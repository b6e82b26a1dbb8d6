/*
 * Holds a question code together with a boxed Integer answer, which, unlike the int code, may be
 * null.
 */
package com.caltalio.lib.traclytics.ticketingsystem.models;

public class Questions {

    private int questionCode;
    private Integer questionRes;

    public Questions(int questionCode, Integer questionRes) {
        this.questionCode = questionCode;
        this.questionRes = questionRes;
    }


    public int getQuestionCode() {
        return questionCode;
    }

    public Integer getQuestionRes() {
        return questionRes;
    }

    public void setQuestionCode(int questionCode) {
        this.questionCode = questionCode;
    }

    public void setQuestionRes(Integer questionRes) {
        this.questionRes = questionRes;
    }
}
