/*
 * Keeps one message record of eight string fields, all private and reached only through paired
 * realmGet$ and realmSet$ methods. Each public getter and setter delegates to its pair instead of
 * the field, so a subclass overriding a pair handles every access made through the public API. No
 * value is parsed or checked: timestamp fields such as opened_at and archived_at stay strings and
 * read null until set.
 */
package com.talvenia.selravio.data.models.customer;

import unnamed.EboxMessageRealmInterface;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

public class EboxMessage extends RealmObjectUtils implements EboxMessageRealmInterface {

    private String category;
    private String updated_at;
    private String created_at;
    private String opened_at;
    private String archived_at;
    private String subject;
    private String type;
    private String id;

    /**
     * EboxMessage does not implement RealmObjectProxy itself, so the branch runs only for a
     * subclass that does, before that subclass's own initializers.
     */
    public EboxMessage() {
        // a managed proxy instance sets up its own state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$, not the private field, so an override of the pair supplies
     * the value.
     */
    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    /**
     * Returns null until setOpened_at is called; the string is not parsed.
     */
    public String getOpened_at() {
        return realmGet$opened_at();
    }

    public void setOpened_at(String opened_at) {
        realmSet$opened_at(opened_at);
    }

    public String getArchived_at() {
        return realmGet$archived_at();
    }

    public void setArchived_at(String archived_at) {
        realmSet$archived_at(archived_at);
    }

    public String getSubject() {
        return realmGet$subject();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }


    /**
     * Each pair returns or assigns its field directly, with no check or conversion, and nothing
     * else in the class touches these fields.
     */
    @Override public String realmGet$category() { return this.category; }
    @Override public void realmSet$category(String category) { this.category = category; }
    @Override public String realmGet$updated_at() { return this.updated_at; }
    @Override public void realmSet$updated_at(String updated_at) { this.updated_at = updated_at; }
    @Override public String realmGet$created_at() { return this.created_at; }
    @Override public void realmSet$created_at(String created_at) { this.created_at = created_at; }
    @Override public String realmGet$opened_at() { return this.opened_at; }
    @Override public void realmSet$opened_at(String opened_at) { this.opened_at = opened_at; }
    @Override public String realmGet$archived_at() { return this.archived_at; }
    @Override public void realmSet$archived_at(String archived_at) { this.archived_at = archived_at; }
    @Override public String realmGet$subject() { return this.subject; }
    @Override public void realmSet$subject(String subject) { this.subject = subject; }
    @Override public String realmGet$type() { return this.type; }
    @Override public void realmSet$type(String type) { this.type = type; }
    @Override public String realmGet$id() { return this.id; }
    @Override public void realmSet$id(String id) { this.id = id; }

}
