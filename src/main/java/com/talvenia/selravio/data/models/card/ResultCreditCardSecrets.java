package com.talvenia.selravio.data.models.card;

/**
 * Holds the card number together with its verification code; both are plain Strings with no
 * masking applied here.
 */
public class ResultCreditCardSecrets {

    private String cvc;
    private String pan;

    /**
     * To access value for public property cvc
     *
     * @return
     */
    public String getCvc() {
        return cvc;
    }

    /**
     * To access value for public property pan
     *
     * @return
     */
    public String getPan() {
        return pan;
    }

    /**
     * To set value to public property cvc
     *
     * @param cvc
     */
    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    /**
     * To set value to public property pan
     *
     * @param pan
     */
    public void setPan(String pan) {
        this.pan = pan;
    }
}
