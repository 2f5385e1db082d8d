/*
 * Holds the NFC record attached to a card, filled by Gson from the JSON keys given in the
 * @SerializedName annotations. Each public getter and setter passes through a matching realmGet$
 * or realmSet$ method, which in this class reads or writes the private field directly. Java
 * dispatches those accessor calls dynamically, so a subclass that overrides them changes where
 * every getter and setter reads and writes, without any change to the public methods. CreditCard
 * holds one of these through its cardNfc field.
 */
package com.talvenia.selravio.data.models.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.CardNfcRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

/**
 * Model that contains the NFC data of a card.
 */

public class CardNfc extends RealmObjectUtils implements CardNfcRealmInterface {

    /**
     * Dates, this one included, are parsed by Gson from the JSON value; a missing key leaves the
     * field null.
     */
    @SerializedName("created_at")
    @Expose
    private Date createdAt;

    /**
     * Boxed Integer, so an absent id stays null rather than becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("identifier")
    @Expose
    private String identifier;

    /**
     * Integer value kept as received; nothing in this class resolves it to another object.
     */
    @SerializedName("master_card_id")
    @Expose
    private Integer masterCardId;

    @SerializedName("registered_at")
    @Expose
    private Date registeredAt;

    /**
     * Null unless the JSON supplies a value; this class attaches no behaviour to null or non-null.
     */
    @SerializedName("removed_at")
    @Expose
    private Date removedAt;

    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;

    /**
     * The cast and injection run only when the runtime object implements RealmObjectProxy;
     * otherwise the constructor does nothing and every field starts null.
     */
    public CardNfc() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public Integer getMasterCardId() {
        return realmGet$masterCardId();
    }

    public Date getRegisteredAt() {
        return realmGet$registeredAt();
    }

    public Date getRemovedAt() {
        return realmGet$removedAt();
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public void setMasterCardId(Integer masterCardId) {
        realmSet$masterCardId(masterCardId);
    }

    public void setRegisteredAt(Date registeredAt) {
        realmSet$registeredAt(registeredAt);
    }

    public void setRemovedAt(Date removedAt) {
        realmSet$removedAt(removedAt);
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Base accessor returning the field itself; the public getters above read through this method,
     * not the field.
     */
    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public Integer realmGet$masterCardId() {
        return masterCardId;
    }

    @Override
    public Date realmGet$registeredAt() {
        return registeredAt;
    }

    @Override
    public Date realmGet$removedAt() {
        return removedAt;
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
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$masterCardId(Integer masterCardId) {
        this.masterCardId = masterCardId;
    }

    @Override
    public void realmSet$registeredAt(Date registeredAt) {
        this.registeredAt = registeredAt;
    }

    @Override
    public void realmSet$removedAt(Date removedAt) {
        this.removedAt = removedAt;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
