package com.talvenia.selravio.data.models.customer;

import com.google.gson.annotations.SerializedName;

/** One security question as the bank answers it. */
public class ResultQuestion {
    /**
     * Null when the answer carries no "question" key.
     */
    @SerializedName("question")
    private String question;

    public String getQuestion() {
        return question;
    }
}
