package com.talvenia.selravio.data.models.portfolios;

import com.google.gson.annotations.SerializedName;

/** A portfolio's attributes: its name. */
public class PortfolioAttributes {
    /**
     * Null when the bank sends no "name" key.
     */
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
