package com.talvenia.selravio.data.models.customer;

import com.google.gson.annotations.SerializedName;

/** The bank's answer to a password reset. */
public class ResponseResetPassword {
    /**
     * This is a primitive, so a missing "success" key reads as false.
     */
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
