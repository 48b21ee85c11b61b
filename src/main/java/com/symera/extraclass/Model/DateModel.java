package com.symera.extraclass.Model;

/**
 * One day of the quiz analysis: the date as dd/MM/yyyy and its day name.
 */
public class DateModel {
    private String date;
    private String days;

    public DateModel(String date, String days) {
        this.date = date;
        this.days = days;
    }

    public String getDate() {
        return date;
    }

    public String getDays() {
        return days;
    }
}
