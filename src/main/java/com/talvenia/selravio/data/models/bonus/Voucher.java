/*
 * Holds one voucher: amounts and ids as ints; availability, item identification and target as
 * strings; created and updated timestamps as raw strings; and a nested Details object. Gson maps
 * each field from the key in its @SerializedName. The class implements Serializable, so a voucher
 * can be written with Java serialization.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Voucher implements Serializable {
    //region Fields - Private
    @Expose @SerializedName("amount") private int amount;
    @Expose @SerializedName("availability") private String availability;
    @Expose @SerializedName("created_at") private String createdAt;
    /**
     * Java serialization writes details along with the voucher, so a non-null Details must itself
     * be Serializable or writing fails with NotSerializableException.
     */
    @Expose @SerializedName("details") private Details details;
    @Expose @SerializedName("exchangeable_item_id") private int exchangeableItemId;
    /**
     * id, amount and exchangeableItemId are primitive ints, so any of them missing from the JSON
     * reads as 0.
     */
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("item_identification") private String itemIdentification;
    @Expose @SerializedName("target") private String target;
    /**
     * The timestamps stay strings, and nothing here parses or compares them.
     */
    @Expose @SerializedName("updated_at") private String updatedAt;
    //endregion

    //region Public methods

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns the nested object itself, so changes to it alter this voucher.
     */
    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public int getExchangeableItemId() {
        return exchangeableItemId;
    }

    public void setExchangeableItemId(int exchangeableItemId) {
        this.exchangeableItemId = exchangeableItemId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemIdentification() {
        return itemIdentification;
    }

    public void setItemIdentification(String itemIdentification) {
        this.itemIdentification = itemIdentification;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    //endregion
}
