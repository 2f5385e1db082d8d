/*
 * Builds the request body for exchanging bonus: an item identifier, a uuid and a nested
 * ExchangeItemDetails that holds amount and target. With Gson's default settings, fields left null
 * are omitted from the JSON. An unset details field therefore produces no details key at all.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class for generating request body object for exchanging bonus.
 */

public class ExchangeItemBody {
    @Expose
    @SerializedName("details")
    private ExchangeItemDetails details;
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    //region Getters
    public ExchangeItemDetails getDetails() {
        return details;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUuid() {
        return uuid;
    }
    //endregion

    //region Setters
    public void setDetails(ExchangeItemDetails details) {
        this.details = details;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    //endregion
}
