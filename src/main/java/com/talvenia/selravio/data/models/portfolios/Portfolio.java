/*
 * Gson model of one portfolio: an id, a type, attributes and a relationships block that lists
 * account identifiers. The accounts list and the allRelationshipsMatched flag carry no annotation,
 * so Gson fills them only from keys named exactly like the fields. Their setters let other code
 * fill them with RetailAccount objects and the flag.
 */
package com.talvenia.selravio.data.models.portfolios;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.AccountItem;

/**
 * This class holds the information of a portfolio retrieved from the backend.
 */
public class Portfolio implements AccountItem {


    @SerializedName("attributes")
    private PortfolioAttributes portfolioAttributes;

    private List<RetailAccount> accounts;

    @SerializedName("relationships")
    private Relationships relationships;

    @SerializedName("id")
    private String id;


    @SerializedName("type")
    private String type;


    private boolean allRelationshipsMatched;

    /**
     * Used when deserializing; all fields start null and the flag starts false.
     */
    public Portfolio() {
    }

    /**
     * Leaves attributes, accounts and type null and the flag false, so only the id and
     * relationships are available.
     */
    public Portfolio(String portfolioID, Relationships relationships) {
        this.id = portfolioID;
        this.relationships = relationships;
    }

    public List<RetailAccount> getAccounts() {
        return accounts;
    }

    public String getId() {
        return id;
    }

    public PortfolioAttributes getPortfolioAttributes() {
        return portfolioAttributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    /**
     * Returns null, whereas getType returns the JSON type.
     */
    public String getResourceType() {
        return null;
    }

    public String getType() {
        return type;
    }

    public boolean isAllRelationshipsMatched() {
        return allRelationshipsMatched;
    }

    public void setAccounts(List<RetailAccount> accounts) {
        this.accounts = accounts;
    }

    public void setAllRelationshipsMatched(boolean allRelationshipsMatched) {
        this.allRelationshipsMatched = allRelationshipsMatched;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPortfolioAttributes(PortfolioAttributes portfolioAttributes) {
        this.portfolioAttributes = portfolioAttributes;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public void setType(String type) {
        this.type = type;
    }
}
