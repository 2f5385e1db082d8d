/*
 * Carries one security question, its answer and a flag telling whether the question is custom.
 * Gson writes them under the keys question, answer and custom_question.
 */
package com.talvenia.selravio.data.models.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateSecurityQuestionRequest {

    @SerializedName("question") @Expose private String question;
    @SerializedName("answer") @Expose private String answer;
    /**
     * Primitive boolean, so Gson always writes it as true or false and never omits it as null.
     */
    @SerializedName("custom_question") @Expose private boolean customQuestion;

    /**
     * isCustom is stored in customQuestion and goes out as custom_question; the order of the three
     * assignments has no effect.
     */
    public CreateSecurityQuestionRequest(String question, String answer, boolean isCustom) {
        this.answer = answer;
        this.question = question;
        this.customQuestion = isCustom;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isCustomQuestion() {
        return customQuestion;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCustomQuestion(boolean customQuestion) {
        this.customQuestion = customQuestion;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
