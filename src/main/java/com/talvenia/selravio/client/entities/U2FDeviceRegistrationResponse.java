/*
 * Gson-mapped reply holding a nested RegistrationResponse under registration and an untyped list
 * under sign.
 */
package com.talvenia.selravio.client.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class U2FDeviceRegistrationResponse {

    @SerializedName("registration")
    @Expose
    private RegistrationResponse registration;
    /**
     * Null when the JSON has no sign key. Elements are untyped, so Gson fills the list with maps,
     * lists, strings, numbers or booleans.
     */
    @SerializedName("sign")
    @Expose
    private List<Object> sign = null;

    public RegistrationResponse getRegistration() {
        return this.registration;
    }

    public List<Object> getSign() {
        return this.sign;
    }

    public void setRegistration(RegistrationResponse registration) {
        this.registration = registration;
    }

    public void setSign(List<Object> sign) {
        this.sign = sign;
    }

}
