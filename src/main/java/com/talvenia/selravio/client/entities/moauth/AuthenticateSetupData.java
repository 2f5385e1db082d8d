/*
 * Groups a user ID, device ID, operation and mobile client ID. The fields are package-private with
 * no accessors, and toString prints all four.
 */
package com.talvenia.selravio.client.entities.moauth;

public class AuthenticateSetupData {
    String uid, deviceId;
    /**
     * Printed by toString through AuthenticateFunction.toString, so Token appears as oauth.token.
     */
    AuthenticateFunction func;
    String mobileClientId;

    public AuthenticateSetupData(String userId, String deviceId, AuthenticateFunction func, String mobileClientId) {
        super();
        this.uid = userId;
        this.deviceId = deviceId;
        this.func = func;
        this.mobileClientId = mobileClientId;
    }

    @Override
    public String toString() {
        return "AuthenticateSetupData{" +
                "uid='" + uid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", func=" + func +
                ", mobileClientId='" + mobileClientId + '\'' +
                '}';
    }
}
