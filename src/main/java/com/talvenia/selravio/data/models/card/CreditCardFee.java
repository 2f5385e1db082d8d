/*
 * Carries a card's annual and issuing fees plus their currency, mapped to the JSON keys
 * annual_fee, issuing_fee and currency.
 */
package com.talvenia.selravio.data.models.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class for transferring data about card fees.
 */

public class CreditCardFee {
    /**
     * Currency code assigned by the constructor; setCurrency can replace it afterwards.
     */
    public static final String DEFAULT_CURRENCY = "EUR";

    @SerializedName("annual_fee")
    @Expose
    private double annualFee;

    @SerializedName("issuing_fee")
    @Expose
    private double issuingFee;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Sets currency to DEFAULT_CURRENCY, so new CreditCardFee(12.0, 5.0) reports "EUR". With no
     * no-argument constructor, Gson creates instances without running this code, so deserialized
     * objects get a currency only from the JSON.
     */
    public CreditCardFee(double annualFee, double issuingFee){
        this.annualFee = annualFee;
        this.issuingFee = issuingFee;
        this.currency = DEFAULT_CURRENCY;
    }

    public double getAnnualFee() {
        return annualFee;
    }

    public String getCurrency() {
        return currency;
    }

    public double getIssuingFee() {
        return issuingFee;
    }

    public void setAnnualFee(double annualFee) {
        this.annualFee = annualFee;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIssuingFee(double issuingFee) {
        this.issuingFee = issuingFee;
    }
}
