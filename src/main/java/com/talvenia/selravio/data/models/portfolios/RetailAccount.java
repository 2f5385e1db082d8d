/*
 * Gson model of one account under a portfolio: an id, a type and a PortfolioAccountAttributes
 * block. Its natural order sorts accounts by IBAN, and getResourceType and getType both return the
 * same type value.
 */
package com.talvenia.selravio.data.models.portfolios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.AccountItem;

/**
 * This class holds all the information retrieved from the backend about an account associated to a {@link Portfolio},
 * it is useful to display account information from different places in the app
 */
public class RetailAccount implements AccountItem, Comparable<RetailAccount> {


    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("attributes")
    @Expose
    private PortfolioAccountAttributes attributes;


    public RetailAccount() {
    }

    /**
     * Keeps a reference to the given attributes object, so later changes made through its setters
     * show through this account.
     */
    public RetailAccount(String id, String type, PortfolioAccountAttributes attributes) {
        this.id = id;
        this.type = type;
        this.attributes = attributes;
    }


    @Override
    public int compareTo(RetailAccount o) {

        // Null attributes or a null IBAN count as an empty string, so such accounts sort before
        // any account with an IBAN. The comparison ignores case, so "es01" and "ES01" compare
        // equal (0).
        String attributesIban = (getAttributes() != null && getAttributes().getIban() != null) ? getAttributes().getIban() : "";
        String oAttributesIban = (o.getAttributes() != null && o.getAttributes().getIban() != null) ? o.getAttributes().getIban() : "";
        return (attributesIban).compareToIgnoreCase(oAttributesIban);
    }

    public PortfolioAccountAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getResourceType() {
        return type;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(PortfolioAccountAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

}
