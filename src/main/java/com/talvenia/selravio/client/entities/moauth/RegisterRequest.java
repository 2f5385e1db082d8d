/*
 * Gson-mapped registration request holding appId, challenge and version strings under keys of the
 * same names. Unlike the authentication request, it has no key handle field.
 */
package com.talvenia.selravio.client.entities.moauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    /**
     * Each field stays null when its key is absent from the JSON.
     */
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("challenge")
    @Expose
    private String challenge;
    @SerializedName("version")
    @Expose
    private String version;

    public String getAppId() {
        return this.appId;
    }

    public String getChallenge() {
        return this.challenge;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
