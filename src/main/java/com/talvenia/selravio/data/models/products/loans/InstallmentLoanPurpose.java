/*
 * Describes one loan purpose with an id, an identifier string, a display name, an ordering number
 * and two timestamps. Gson fills it from JSON, or callers build it with the four-argument
 * constructor. Every public accessor makes one call to the matching realmGet$ or realmSet$ method,
 * and in this class those methods only read or write the private fields.
 */
package com.talvenia.selravio.data.models.products.loans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import unnamed.CategoryRealmInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

/**
 * Loan purpose record that is persisted through RealmObject and parsed by Gson.
 */
public class InstallmentLoanPurpose extends RealmObject implements CategoryRealmInterface, Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("name")
    private String name;
    /**
     * uiOrder is an int, so a purpose whose JSON lacks ui_order reads as 0, the same as a real 0.
     * This class only stores the number and does no sorting itself.
     */
    @SerializedName("ui_order")
    private int uiOrder;
    /**
     * These are Date values that Gson converts with its configured date format, unlike LoanConfig,
     * which keeps its timestamps as raw strings.
     */
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Gson uses this no-argument constructor, so the fields keep Java defaults (null and 0) until
     * Gson writes the keys that are present in the JSON.
     */
    public InstallmentLoanPurpose() {
        // proxy subclasses initialise themselves here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * The injectObjectContext() hook runs before the four values are set, as it does in the no-arg constructor.
     * createdAt and updatedAt are left null.
     */
    public InstallmentLoanPurpose(String id, String name, String identifier, int uiOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // The parameter order is id, name, identifier, which differs from the field order.
        // Swapping name and identifier at a call site still compiles because both are strings. The
        // values go through realmSet$ so that a proxy subclass receives them.
        realmSet$id(id);
        realmSet$name(name);
        realmSet$identifier(identifier);
        realmSet$uiOrder(uiOrder);
    }

    /**
     * Getters return 0 for an unset uiOrder and null for unset strings and dates.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getUiOrder() {
        return realmGet$uiOrder();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Setters accept any value, including null or an id that another purpose already uses, because
     * nothing here enforces uniqueness.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setUiOrder(int uiOrder) {
        realmSet$uiOrder(uiOrder);
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * This is the override point for RealmObjectProxy subclasses. The public accessors always route through
     * here.
     */
    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$uiOrder() {
        return uiOrder;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$uiOrder(int uiOrder) {
        this.uiOrder = uiOrder;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
