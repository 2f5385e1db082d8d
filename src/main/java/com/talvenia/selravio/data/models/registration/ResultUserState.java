/*
 * Wraps a response whose top-level data key holds a UserContext, which Gson parses into the data
 * field.
 */
package com.talvenia.selravio.data.models.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultUserState {
    @SerializedName("data")
    @Expose
    private UserContext data;

    public UserContext getData() {
        return data;
    }

    public void setData(UserContext data) {
        this.data = data;
    }
}
