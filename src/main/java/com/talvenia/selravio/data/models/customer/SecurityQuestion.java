/*
 * Mutable holder pairing a credit card id and CVC with a security question and its answer, all
 * kept as Strings.
 */
package com.talvenia.selravio.data.models.customer;

public class SecurityQuestion {
    private String idCreditCard;
    /**
     * Kept as a String, so a code such as 012 keeps its leading zero.
     */
    private String cvc;
    private String securityQuestion;
    private String securityAnswer;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public SecurityQuestion() {
    }

    /**
     * Stores the four arguments as given without checks, so null or empty values pass through
     * unchanged.
     */
    public SecurityQuestion(String idCreditCard, String cvc, String securityQuestion, String securityAnswer) {
        this.idCreditCard = idCreditCard;
        this.cvc = cvc;
        this.securityQuestion = securityQuestion;
        this.securityAnswer = securityAnswer;
    }

    public String getCvc() {
        return cvc;
    }

    public String getIdCreditCard() {
        return idCreditCard;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setIdCreditCard(String idCreditCard) {
        this.idCreditCard = idCreditCard;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }
}
