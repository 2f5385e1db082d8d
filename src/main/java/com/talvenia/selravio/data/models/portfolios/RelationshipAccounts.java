package com.talvenia.selravio.data.models.portfolios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.ResourceIdentifier;

/**
 * This class represents retail portfolio accounts in order to set relationships between {@link RetailAccount} and {@link Portfolio}
 */
public class RelationshipAccounts {

    /**
     * Initialized to null, and Gson leaves it null when "data" is absent, so callers must check
     * for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<ResourceIdentifier> data = null;

    public RelationshipAccounts(List<ResourceIdentifier> data) {
        this.data = data;
    }

    public List<ResourceIdentifier> getData() {
        return data;
    }

    public void setData(List<ResourceIdentifier> data) {
        this.data = data;
    }

}
