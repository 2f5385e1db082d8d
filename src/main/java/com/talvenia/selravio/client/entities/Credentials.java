package com.talvenia.selravio.client.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the token that /oauth/token answers: the access token, its type and its lifetime
 * in seconds.
 */
public class Credentials {

    /**
     * Expose only matters when the Gson in use excludes unexposed fields.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    /**
     * Lifetime in seconds as sent; an absent field leaves it at 0.
     */
    @Expose
    @SerializedName("expires_in")
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
