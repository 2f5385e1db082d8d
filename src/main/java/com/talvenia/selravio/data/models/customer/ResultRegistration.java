package com.talvenia.selravio.data.models.customer;

import com.google.gson.annotations.SerializedName;

/** The bank's answer to "is this e-mail / nickname / phone already registered". */
public class ResultRegistration {
    /**
     * This is a primitive, so a missing "present" key reads as false, meaning not registered.
     */
    @SerializedName("present")
    private boolean present;

    public boolean isPresent() {
        return present;
    }
}
