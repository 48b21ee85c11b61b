/*
 * Holds four text values for one record, set by the constructor and then read or replaced one at a
 * time through getter and setter pairs that store and return values unchanged.
 */
package com.symera.extraclass.Model;

public class StandardModel {
    String standard_id,standard_name,standard_status,standard_wing;

    public String getStandard_id() {
        return standard_id;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public String getStandard_status() {
        return standard_status;
    }

    public void setStandard_status(String standard_status) {
        this.standard_status = standard_status;
    }

    /**
     * All four parameters are Strings stored by position, so a swapped argument compiles and lands
     * in the wrong field. No null checks are made.
     */
    public StandardModel(String standard_id, String standard_name, String standard_status,String standard_wing) {
        this.standard_id = standard_id;
        this.standard_name = standard_name;
        this.standard_status = standard_status;
        this.standard_wing = standard_wing;
    }

    public String getStandard_wing() {
        return standard_wing;
    }

    public void setStandard_wing(String standard_wing) {
        this.standard_wing = standard_wing;
    }
}
