/*
 * Records a card renewal: an Integer id plus validity, state, creation and update values, all kept
 * as strings. Its public getters and setters go through realmGet$/realmSet$ accessors that read
 * and write the fields, and CreditCard refers to one instance through its renewal field.
 */
package com.talvenia.selravio.data.models.card;

import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;
import unnamed.RenewalRealmProxyInterface;

/**
 * Object which contains data about renewal credit card procedure.
 */

public class Renewal extends RealmObjectUtils implements RenewalRealmProxyInterface {
    /**
     * These fields are public, so code can read or assign them directly, bypassing the
     * realmGet$/realmSet$ accessors that the getters and setters use.
     */
    public Integer id;
    /**
     * Dates are plain strings; nothing in this class parses or compares them.
     */
    public String valid_until;
    public String state;
    public String created_at;
    public String updated_at;

    /**
     * Injection runs only for instances that implement RealmObjectProxy; otherwise every field
     * starts null.
     */
    public Renewal() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public String getValid_until() {
        return realmGet$valid_until();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public void setValid_until(String valid_until) {
        realmSet$valid_until(valid_until);
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$valid_until() {
        return valid_until;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$valid_until(String valid_until) {
        this.valid_until = valid_until;
    }
}
