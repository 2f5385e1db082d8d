package com.talvenia.selravio.data.models.customer;

import java.io.Serializable;

/**
 * The person logging in or registering, as the login, device binding and password reset screens
 * hand it on: the telephone number (the login name), the password, and the security question and
 * answer of a password reset.
 */
public class User implements Serializable {

    /**
     * All fields are Strings, so the whole object passes through Serializable intent extras. The
     * password and security answer go along with it.
     */
    private String telephone;
    private String password;
    private String securityQuestion;
    private String securityAnswer;

    /**
     * Each constructor leaves the fields it does not take as null, including the password and the
     * security question and answer.
     */
    public User() {
    }

    public User(String telephone) {
        this.telephone = telephone;
    }

    public User(String telephone, String password) {
        this.telephone = telephone;
        this.password = password;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }
}
