/*
 * Holds one local result row: a no-argument constructor, an all-field constructor, and a getter
 * and setter for each field. Every value except srid is kept as a String, so callers must parse
 * counts before doing arithmetic on them.
 */
package com.symera.extraclass;

/**
 * One row of the local analysequizdata table: the result of one quiz played on one day.
 */
public class AnalyseQuizDataModel {
    /**
     * The only int field, used as the row's numeric id.
     */
    private int srid;
    private String st_id;
    private String st_name;
    private String c_id;
    private String c_name;
    /**
     * Like rightans, wrongans and attempted, this is a String. Compared as text, "10" sorts before
     * "9".
     */
    private String submited;
    /**
     * Kept as text, so a day's total needs Integer.parseInt first; for example, "3" plus "2" read
     * as numbers gives 5.
     */
    private String rightans;
    private String wrongans;
    private String stand_id;
    private String attempted;
    /**
     * Stored as given, with no format checked here.
     */
    private String date;

    public AnalyseQuizDataModel() {
    }

    /**
     * Arguments follow the field order. Since every parameter after srid is a String, swapping two
     * of them still compiles and just stores the values in the wrong fields.
     */
    public AnalyseQuizDataModel(int srid, String st_id, String st_name, String c_id, String c_name, String submited, String rightans, String wrongans, String stand_id, String attempted, String date) {
        this.srid = srid;
        this.st_id = st_id;
        this.st_name = st_name;
        this.c_id = c_id;
        this.c_name = c_name;
        this.submited = submited;
        this.rightans = rightans;
        this.wrongans = wrongans;
        this.stand_id = stand_id;
        this.attempted = attempted;
        this.date = date;
    }

    public int getSrid() {
        return srid;
    }

    public void setSrid(int srid) {
        this.srid = srid;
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

    public String getSubmited() {
        return submited;
    }

    public void setSubmited(String submited) {
        this.submited = submited;
    }

    public String getRightans() {
        return rightans;
    }

    public void setRightans(String rightans) {
        this.rightans = rightans;
    }

    public String getWrongans() {
        return wrongans;
    }

    public void setWrongans(String wrongans) {
        this.wrongans = wrongans;
    }

    public String getStand_id() {
        return stand_id;
    }

    public void setStand_id(String stand_id) {
        this.stand_id = stand_id;
    }

    public String getAttempted() {
        return attempted;
    }

    public void setAttempted(String attempted) {
        this.attempted = attempted;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
