/*
 * Builds the body of a resend-mail request. make pairs an email address with the type email, and
 * these two @Expose fields are what Gson writes when it honours @Expose.
 */
package com.talvenia.selravio.data.models.registration;

import com.google.gson.annotations.Expose;

public class ResendMailModel {

    public static final String EMAIL = "email";

    @Expose private String email;
    @Expose private String type;

    public ResendMailModel() {
    }

    /**
     * Takes type first and email second, the reverse of the field order; in this class only make
     * calls it, always passing EMAIL as the type.
     */
    private ResendMailModel(String type, String email) {
        this.type = type;
        this.email = email;
    }

    public static ResendMailModel make(String email) {
        return new ResendMailModel(EMAIL, email);
    }

    public String getEmail() {
        return email;
    }

    public String getType() {
        return type;
    }
}
