/*
 * A plain mutable record for one quiz question row: an int srid plus fourteen strings for the ids
 * and names, the question, its four options, the answer and the player's progress. It holds no
 * logic. Either the no-argument constructor with setters or the full constructor builds it, and
 * every value except srid, flags included, is kept as text.
 */
package com.symera.extraclass.QuizModule;

/**
 * One row of the local quizdata table: a question of the quiz being played and the answer chosen.
 */
public class QuizDataModel {
    /**
     * The one int field; ids such as q_id and c_id are strings, so they compare as text, not
     * numbers.
     */
    private int srid;
    private String q_id;
    private String st_id;
    private String st_name;
    private String c_id;
    private String c_name;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * answer and selectedans are separate strings; nothing in this class compares them.
     */
    private String answer;
    /**
     * attempted, selectedans and submited record the player's state for this question as plain
     * strings; no allowed values are checked here.
     */
    private String attempted;
    private String selectedans;
    private String submited;

    /**
     * Leaves every string null and srid 0; callers then fill the row through the setters.
     */
    public QuizDataModel() {
    }

    /**
     * Takes all fifteen values in field order. Swapping two of the many adjacent String parameters
     * still compiles, so the order must be matched exactly.
     */
    public QuizDataModel(int srid, String q_id, String st_id, String st_name, String c_id, String c_name, String question, String option1, String option2, String option3, String option4, String answer, String attempted, String selectedans, String submited) {
        this.srid = srid;
        this.q_id = q_id;
        this.st_id = st_id;
        this.st_name = st_name;
        this.c_id = c_id;
        this.c_name = c_name;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.attempted = attempted;
        this.selectedans = selectedans;
        this.submited = submited;
    }

    public int getSrid() {
        return srid;
    }

    public void setSrid(int srid) {
        this.srid = srid;
    }

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getSt_id() {
        return st_id;
    }

    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }

    public String getSt_name() {
        return st_name;
    }

    public void setSt_name(String st_name) {
        this.st_name = st_name;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAttempted() {
        return attempted;
    }

    public void setAttempted(String attempted) {
        this.attempted = attempted;
    }

    public String getSelectedans() {
        return selectedans;
    }

    public void setSelectedans(String selectedans) {
        this.selectedans = selectedans;
    }

    public String getSubmited() {
        return submited;
    }

    public void setSubmited(String submited) {
        this.submited = submited;
    }
}
