/*
 * Gson-mapped reply to an authentication setup. It combines app information, the nested
 * authentication request and a session string.
 */
package com.talvenia.selravio.client.entities.moauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticateSetupResponse {

    @SerializedName("app_information")
    @Expose
    private AppInformation appInformation;
    /**
     * Deserialized as an AuthenticateRequest, whose getKeyHandleBytes decodes the key handle it
     * carries.
     */
    @SerializedName("authenticate_request")
    @Expose
    private AuthenticateRequest authenticateRequest;
    /**
     * Session string read from u2f_session, which is null when the reply lacks that key.
     */
    @SerializedName("u2f_session")
    @Expose
    private String u2fSession;

    public AppInformation getAppInformation() {
        return this.appInformation;
    }

    public AuthenticateRequest getAuthenticateRequest() {
        return this.authenticateRequest;
    }

    public String getU2fSession() {
        return this.u2fSession;
    }

    public void setAppInformation(AppInformation appInformation) {
        this.appInformation = appInformation;
    }

    public void setAuthenticateRequest(AuthenticateRequest authenticateRequest) {
        this.authenticateRequest = authenticateRequest;
    }

    public void setU2fSession(String u2fSession) {
        this.u2fSession = u2fSession;
    }

}
