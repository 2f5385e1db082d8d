/*
 * Transfer data with an integer amount that is shown as a two-decimal string through
 * LocaleFormatter.
 */
package com.talvenia.selravio.data.entities.transfer;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import unnamed.LocaleFormatter;

public class PostTransfer implements Serializable{
    public String account_id;
    public int amount;
    /**
     * With serialize and deserialize both false, Gson leaves currency out of JSON in both
     * directions when it is built to honour Expose annotations.
     */
    @Expose(deserialize = false, serialize = false)
    public String currency;
    public String external_uid;
    public String subject;

    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFormattedAmount() {
        // Dividing by 100d keeps the fraction, so 1234 becomes 12.34, where integer division would
        // give 12.
        return LocaleFormatter.formatTwoDecimals(amount / 100d);
    }

    public String getSubject() {
        return subject;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
