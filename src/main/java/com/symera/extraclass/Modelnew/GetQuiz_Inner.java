/*
 * Gson fills one question row, with four option texts and the answer, from the keys named in the
 * annotations. There are no setters. Every value, ids included, is a String.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One quiz question; ans is "option1".."option4" or the answer text.
 */
public class GetQuiz_Inner implements Serializable {

    /**
     * Kept as a String, so two ids are compared as text, not as numbers.
     */
    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("ch_id")
    @Expose
    private String chId;
    @SerializedName("ch_name")
    @Expose
    private String chName;
    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("option1")
    @Expose
    private String option1;
    @SerializedName("option2")
    @Expose
    private String option2;
    @SerializedName("option3")
    @Expose
    private String option3;
    @SerializedName("option4")
    @Expose
    private String option4;
    /**
     * Because ans may be a key such as "option3" or the answer's own text, a check against the
     * chosen option must accept both forms. With option3 = "Delhi", either "option3" or "Delhi"
     * marks that option right.
     */
    @SerializedName("ans")
    @Expose
    private String ans;

    public String getQid() {
        return qid;
    }

    public String getChId() {
        return chId;
    }

    public String getChName() {
        return chName;
    }

    public String getCid() {
        return cid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAns() {
        return ans;
    }
}
