package com.talvenia.selravio.data.models.contact;

import unnamed.RealmObject;
import unnamed.ContactDataRealmProxyInterface;
import unnamed.RealmObjectProxy;

/**
 * Information about a contact.
 */
public class ContactData extends RealmObject implements ContactDataRealmProxyInterface {

    /**
     * Read and written only through the realm accessors so a managed proxy can intercept access.
     */
    private String data;

    /**
     * Constructor
     */
    public ContactData() {
        // Initialises the proxy state when this instance is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Constructor
     *
     * @param data the contact data information
     */
    public ContactData(String data) {
        // Initialises the proxy state when this instance is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // Goes through the accessor rather than the field so a proxy subclass overriding it
        // receives the value.
        realmSet$data(data);
    }

    /**
     * To access value for public property data
     *
     * @return The contact data information
     */
    public String getData() {
        return realmGet$data();
    }

    /**
     * Overridden by managed proxies; direct field access elsewhere would bypass the stored value.
     */
    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    /**
     * To set value to public property data
     *
     * @param data The contact data information to set
     */
    public void setData(String data) {
        realmSet$data(data);
    }
}
