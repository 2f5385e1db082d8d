/*
 * Holds three already-encoded strings: client data, key handle and signature data.
 */
package com.talvenia.selravio.client.entities;

public class U2FAuthenticateResponse {

    /**
     * The setters replace these strings with no encoding step, so callers must pass encoded text.
     */
    private String clientData;
    private String keyHandle;
    private String signatureData;

    /**
     * Stores the arguments as given, without encoding or checking them. The keyHandlerEncoded
     * argument fills the keyHandle field.
     */
    public U2FAuthenticateResponse(String clientDataEncoded, String keyHandlerEncoded, String signatureDataEncoded) {
        clientData = clientDataEncoded;
        keyHandle = keyHandlerEncoded;
        signatureData = signatureDataEncoded;
    }

    public String getClientData() {
        return this.clientData;
    }

    public String getKeyHandle() {
        return this.keyHandle;
    }

    public String getSignatureData() {
        return this.signatureData;
    }

    public void setClientData(String clientData) {
        this.clientData = clientData;
    }

    public void setKeyHandle(String keyHandle) {
        this.keyHandle = keyHandle;
    }

    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }

}
