/*
 * Encodes a key handle and a token payload into two strings at construction, then holds them.
 */
package com.talvenia.selravio.client.entities;

import unnamed.KeyHandle;
import unnamed.TokenPayload;

public class U2FRegisterResponse {

    private String registrationData;
    private String clientData;

    /**
     * Both strings are computed once here. The setters later replace them without encoding, and a
     * null argument fails on its method call.
     */
    public U2FRegisterResponse(KeyHandle keyHandle, TokenPayload tokenPayload) {
        registrationData = keyHandle.encode();
        clientData = tokenPayload.toEncodedToken();
    }

    public String getClientData() {
        return clientData;
    }

    public String getRegistrationData() {
        return registrationData;
    }

    public void setClientData(String clientData) {
        this.clientData = clientData;
    }

    public void setRegistrationData(String registrationData) {
        this.registrationData = registrationData;
    }

}
