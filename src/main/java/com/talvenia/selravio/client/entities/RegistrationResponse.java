/*
 * Gson-mapped holder for a registration entry with appId, challenge, keyHandle and version
 * strings. Each field is read and written under a JSON key of the same name, and @Expose lets it
 * take part when Gson is set to serialize only exposed fields.
 */
package com.talvenia.selravio.client.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    /**
     * Any key missing from the JSON leaves its field null after deserialization.
     */
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("challenge")
    @Expose
    private String challenge;
    @SerializedName("keyHandle")
    @Expose
    private String keyHandle;
    @SerializedName("version")
    @Expose
    private String version;

    public String getAppId() {
        return this.appId;
    }

    public String getChallenge() {
        return this.challenge;
    }

    public String getKeyHandle() {
        return this.keyHandle;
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

    public void setKeyHandle(String keyHandle) {
        this.keyHandle = keyHandle;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
