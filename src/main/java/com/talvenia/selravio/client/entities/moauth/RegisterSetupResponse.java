/*
 * Gson-mapped reply to a registration setup, holding the nested register request and a session
 * string.
 */
package com.talvenia.selravio.client.entities.moauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterSetupResponse {

    /**
     * Deserialized as a RegisterRequest carrying appId, challenge and version.
     */
    @SerializedName("register_request")
    @Expose
    private RegisterRequest registerRequest;
    /**
     * Read from u2f_session, and null when the reply lacks that key.
     */
    @SerializedName("u2f_session")
    @Expose
    private String u2fSession;

    public RegisterRequest getRegisterRequest() {
        return this.registerRequest;
    }

    public String getU2fSession() {
        return this.u2fSession;
    }

    public void setRegisterRequest(RegisterRequest registerRequest) {
        this.registerRequest = registerRequest;
    }

    public void setU2fSession(String u2fSession) {
        this.u2fSession = u2fSession;
    }

}
