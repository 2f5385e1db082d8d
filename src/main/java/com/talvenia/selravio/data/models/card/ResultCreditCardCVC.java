/*
 * Holds a response pairing a CVC string with an int id and an account id.
 */
package com.talvenia.selravio.data.models.card;

/**
 * Object which contains response  with CVC number.
 */

public class ResultCreditCardCVC {

    private String cvc;
    /**
     * Primitive int, so a missing id reads as 0, while a missing cvc or account_id stays null.
     */
    private int id;
    private String account_id;

    public String getAccount_id() {
        return account_id;
    }

    public String getCvc() {
        return cvc;
    }

    public int getId() {
        return id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setId(int id) {
        this.id = id;
    }
}
