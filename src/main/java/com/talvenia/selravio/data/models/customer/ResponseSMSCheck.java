/*
 * Holds an SMS token with a getter only; nothing here assigns it.
 */
package com.talvenia.selravio.data.models.customer;

public class ResponseSMSCheck {

    private String smsToken;

    public String getSmsToken() {
        return smsToken;
    }
}
