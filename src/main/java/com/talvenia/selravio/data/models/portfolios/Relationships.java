package com.talvenia.selravio.data.models.portfolios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class is used to set relationships among {@link RetailAccount} and {@link Portfolio}
 */
public class Relationships {

    /**
     * May be null when the JSON has no "accounts" key.
     */
    @SerializedName("accounts")
    @Expose
    private RelationshipAccounts accounts;

    public Relationships(RelationshipAccounts accounts) {
        this.accounts = accounts;
    }

    public RelationshipAccounts getAccounts() {
        return accounts;
    }

    public void setAccounts(RelationshipAccounts accounts) {
        this.accounts = accounts;
    }

}
