package com.talvenia.selravio.data.models.customer;

import com.google.gson.annotations.SerializedName;

/** A password reset: who, the security question with its answer, and the new password. */
public class RequestResetPassword {
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    /**
     * The new password travels in the same request as the answer. Unset fields are null, and Gson
     * omits them by default.
     */
    @SerializedName("password")
    private String password;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
