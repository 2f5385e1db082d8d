package com.talvenia.selravio.data.models.crashreporter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user part of a crash report's context: who was logged in when the app crashed.
 */
public class User {

    /**
     * A Gson that requires Expose would leave this field out without the annotation. Unset fields
     * stay null.
     */
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
