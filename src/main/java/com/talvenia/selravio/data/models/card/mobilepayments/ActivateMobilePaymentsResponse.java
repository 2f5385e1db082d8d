package com.talvenia.selravio.data.models.card.mobilepayments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the mobile payments activation result; every field is a wrapper or String, so any
 * key absent from the response stays null.
 */
public class ActivateMobilePaymentsResponse {

    /**
     * Timestamps are kept as raw Strings; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("master_card_id")
    @Expose
    private Integer masterCardId;
    @SerializedName("registered_at")
    @Expose
    private String registeredAt;
    /**
     * Typed as Object because any JSON shape may arrive; Gson fills it with whatever generic value
     * it maps the key to, or null.
     */
    @SerializedName("removed_at")
    @Expose
    private Object removedAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Integer rather than int, so callers must handle null before comparing or unboxing.
     */
    @SerializedName("wrong_mobile_pin_attempts")
    @Expose
    private Integer wrongMobilePinAttempts;
    /**
     * Boolean wrapper; unboxing a missing value throws NullPointerException.
     */
    @SerializedName("wrong_pin_disabled")
    @Expose
    private Boolean wrongPinDisabled;

    /**
     * To access value for public property createdAt
     *
     * @return
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * To access value for public property id
     *
     * @return
     */
    public Integer getId() {
        return id;
    }

    /**
     * To access value for public property identifier
     *
     * @return
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * To access value for public property masterCardId
     *
     * @return
     */
    public Integer getMasterCardId() {
        return masterCardId;
    }

    /**
     * To access value for public property registeredAt
     *
     * @return
     */
    public String getRegisteredAt() {
        return registeredAt;
    }

    /**
     * To access value for public property removedAt
     *
     * @return
     */
    public Object getRemovedAt() {
        return removedAt;
    }

    /**
     * To access value for public property updatedAt
     *
     * @return
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * To access value for public property wrongMobilePinAttempts
     *
     * @return
     */
    public Integer getWrongMobilePinAttempts() {
        return wrongMobilePinAttempts;
    }

    /**
     * To access value for public property wrongPinDisabled
     *
     * @return
     */
    public Boolean getWrongPinDisabled() {
        return wrongPinDisabled;
    }

    /**
     * To set value to public property createdAt
     *
     * @param createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * To set value to public property id
     *
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * To set value to public property identifier
     *
     * @param identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * To set value to public property masterCardId
     *
     * @param masterCardId
     */
    public void setMasterCardId(Integer masterCardId) {
        this.masterCardId = masterCardId;
    }

    /**
     * To set value to public property registeredAt
     *
     * @param registeredAt
     */
    public void setRegisteredAt(String registeredAt) {
        this.registeredAt = registeredAt;
    }

    /**
     * To set value to public property removedAt
     *
     * @param removedAt
     */
    public void setRemovedAt(Object removedAt) {
        this.removedAt = removedAt;
    }

    /**
     * To set value to public property updatedAt
     *
     * @param updatedAt
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * To set value to public property wrongMobilePinAttempts
     *
     * @param wrongMobilePinAttempts
     */
    public void setWrongMobilePinAttempts(Integer wrongMobilePinAttempts) {
        this.wrongMobilePinAttempts = wrongMobilePinAttempts;
    }

    /**
     * To set value to public property wrongPinDisabled
     *
     * @param wrongPinDisabled
     */
    public void setWrongPinDisabled(Boolean wrongPinDisabled) {
        this.wrongPinDisabled = wrongPinDisabled;
    }


}
