/*
 * Gson-mapped authentication request with appId, challenge, keyHandle and version strings, plus a
 * helper that returns the key handle decoded from Base64.
 */
package com.talvenia.selravio.client.entities.moauth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.Base64Codec;

public class AuthenticateRequest {

    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("challenge")
    @Expose
    private String challenge;
    /**
     * Kept in its encoded string form; getKeyHandleBytes yields the raw bytes.
     */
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

    /**
     * Decodes the stored string with Base64Codec on every call rather than caching the result. It
     * therefore reflects the latest setKeyHandle or deserialized value, and keyHandle must hold
     * encoded text before this is called.
     */
    public byte[] getKeyHandleBytes() {
        String encodedKeyHandle = getKeyHandle();
        return Base64Codec.decodeBase64(encodedKeyHandle);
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
