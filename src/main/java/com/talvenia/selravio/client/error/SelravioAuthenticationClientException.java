/*
 * Checked exception that tags an authentication failure with a TYPE, technical or business, and a
 * REASON, plus a numeric error code and a message. The no-argument constructor fills in a
 * technical default. The four-argument constructor takes every field except the response body,
 * which is attached afterwards through setBody.
 */
package com.talvenia.selravio.client.error;

public class SelravioAuthenticationClientException extends Exception {

    private TYPE type;
    private REASON reason ;
    private String body;
    private int errorCode;
    private String errrorMessage;

    /**
     * The defaults are TECHNICAL type, RETROFIT_UNEXPECTED reason and error code 0.
     */
    public SelravioAuthenticationClientException(){
        this.type = TYPE.TECHNICAL;
        this.reason = REASON.RETROFIT_UNEXPECTED;
        this.errorCode = 0;
        // name() yields the constant's literal name, so the default message reads
        // RETROFIT_UNEXPECTED.
        this.errrorMessage = REASON.RETROFIT_UNEXPECTED.name();
    }

    /**
     * Values are stored exactly as passed, and null type, reason or message are not rejected.
     */
    public SelravioAuthenticationClientException(TYPE type, REASON reason, int errorCode, String errrorMessage){
        this.type = type;
        this.reason = reason;
        this.errorCode = errorCode;
        this.errrorMessage = errrorMessage;
    }

    public TYPE getType(){
        return this.type;
    }

    public void setBody(String body){
        this.body = body;
    }

    public REASON getReason() {
        return reason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public enum TYPE {
        TECHNICAL,
        BUSINESS
    }

    public enum REASON {
        ACCOUNT_LOCKED,
        INVALID_CREDENTIALS,
        ACCOUNT_NOT_VERIFIED,
        NO_TRANSACTIONS,
        UNAUTHORIZED_TOKEN,
        INVALID_CERTIFICATE_PINNING,
        INVALID_HOST,
        NO_CONNECTION,
        TIME_OUT_BACKEND,
        BACKEND_CRASH,
        NO_SMS_RECEIVED,
        API_ERROR,
        DEVICE_VERIFIED,
        DEVICE_NOT_REGISTERED_OR_VERIFIED,
        ACCOUNTHOLDER_NOT_AUTHORIZED,
        APP_NOT_EXIST,
        DEVICE_NOT_BIND,
        DEVICE_PREVIOUSLY_VERIFIED,
        WRONG_DEVICE_FOR_LOGIN,
        INVALID_AFFILIATE,
        NOT_A_AFFILIATE_CUSTOMER,
        UNDEFINED_EXCEPTION,
        DUPLICATE_BANCOS_ACCOUNT,
        USER_LOCKED,
        KEYSTORE_NOT_ACCESSIBLE,
        UNEXPECTED_ERROR,
        INVALID_REQUEST,
        RETROFIT_UNEXPECTED,
        ACCOUNT_UNCONFIRMED,
        EWALLET_LOCKED,
        CANT_AUTHENTICATE,
        EMAIL_NOT_YET_CONFIRMED,
        INTERNAL_SERVER_ERROR,
        BAD_REQUEST
    }
}
