/*
 * Builds the body of a mail confirmation request. make pairs a token with the type email, and type
 * and token are the @Expose fields that Gson writes when it honours @Expose.
 */
package com.talvenia.selravio.data.models.registration;

import com.google.gson.annotations.Expose;

public class ConfirmMailModel {

    public static final String EMAIL = "email";

    @Expose private String type;
    @Expose private String token;

    /**
     * Leaves type and token null; only make sets type to email.
     */
    public ConfirmMailModel() {
    }

    private ConfirmMailModel(String type, String token) {
        this.type = type;
        this.token = token;
    }

    public static ConfirmMailModel make(String token) {
        return new ConfirmMailModel(EMAIL, token);
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }
}
