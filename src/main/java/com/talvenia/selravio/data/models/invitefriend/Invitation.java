/*
 * Represents an invitation: id, type, value, name, message, a state string and four timestamps,
 * with Gson mapping snake_case JSON keys such as activated_at onto the fields. Public getters and
 * setters go through overridable realmGet$/realmSet$ methods, and the constructor starts a
 * RealmObjectProxy subclass's object context. getStateType turns the stored state text into
 * TypeState for callers that branch on it.
 */
package com.talvenia.selravio.data.models.invitefriend;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Locale;

import unnamed.InvitationRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

public class Invitation extends RealmObjectUtils implements InvitationRealmInterface{

    @SerializedName("id")
    private String id;
    @SerializedName("invitation_type")
    private String invitationType;
    /**
     * value, name and message are public, so assigning them directly skips realmSet$ and any
     * subclass override of it, unlike calling the setters.
     */
    @SerializedName("value")
    public String value;
    @SerializedName("name")
    public String name;
    @SerializedName("message")
    public String message;
    /**
     * Gson turns these JSON values into Date objects by its configured date handling; a value it
     * cannot parse makes deserialization fail.
     */
    @SerializedName("activated_at")
    private Date activatedAt;
    @SerializedName("expires_at")
    private Date expiresAt;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;
    /**
     * Stored as text, so any value deserializes; only getStateType rejects values outside
     * TypeState.
     */
    @SerializedName("state")
    private String state;

    public Invitation() {
        // proxy subclasses set up their object context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).initObjectContext();
        }
    }

    /**
     * The bean-style name here is activated_at while the other dates use camelCase, so reflection
     * over property names sees both styles.
     */
    public Date getActivated_at() {
        return realmGet$activatedAt();
    }

    public void setActivated_at(Date activated_at) {
        realmSet$activatedAt(activated_at);
    }

    public Date getExpiresAt() {
        return realmGet$expiresAt();
    }

    public void setExpiresAt(Date expiresAt) {
        realmSet$expiresAt(expiresAt);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Returns the state exactly as stored, with no case change or check, unlike getStateType.
     */
    public String getState() {
        return realmGet$state();
    }

    /**
     * Throws NullPointerException when state is null, and IllegalArgumentException for any value
     * other than active, expired or success in any letter case. For example, "Active" maps to
     * ACTIVE. Upper-casing uses Locale.ROOT, independent of the default locale.
     */
    public TypeState getStateType(){
        return TypeState.valueOf(realmGet$state().toUpperCase(Locale.ROOT));
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getInvitationType() {
        return realmGet$invitationType();
    }

    public void setInvitationType(String invitationType) {
        realmSet$invitationType(invitationType);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    /**
     * Field access happens in these overrides; every public getter and setter delegates here, so a
     * subclass override redirects the matching property.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$invitationType() {
        return invitationType;
    }

    @Override
    public void realmSet$invitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public Date realmGet$activatedAt() {
        return activatedAt;
    }

    @Override
    public void realmSet$activatedAt(Date activatedAt) {
        this.activatedAt = activatedAt;
    }

    @Override
    public Date realmGet$expiresAt() {
        return expiresAt;
    }

    @Override
    public void realmSet$expiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }


    /**
     * getStateType upper-cases the state and calls valueOf, so these constant names are the
     * accepted states; renaming SUCCESS, for example, makes "success" throw
     * IllegalArgumentException.
     */
    public enum TypeState {ACTIVE, EXPIRED, SUCCESS}
}
