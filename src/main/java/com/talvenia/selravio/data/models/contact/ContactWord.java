package com.talvenia.selravio.data.models.contact;

import unnamed.RealmObject;
import unnamed.ContactWordRealmInterface;
import unnamed.RealmObjectProxy;

/**
 * Single word of a contact.
 */
public class ContactWord extends RealmObject implements ContactWordRealmInterface {
    /**
     * Accessed only through realmGet$word and realmSet$word so proxy subclasses can redirect
     * storage.
     */
    private String word;

    /** Constructor */
    public ContactWord() {
        // Initialises the proxy state when this instance is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * To access value for public property word
     *
     * @return The word
     */
    public String getWord() {
        return realmGet$word();
    }

    /**
     * Public getters and setters delegate here, keeping one path that proxies can override.
     */
    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public void realmSet$word(String word) {
        this.word = word;
    }

    /**
     * To set value to public property word
     *
     * @param word The word to set
     */
    public void setWord(String word) {
        realmSet$word(word);
    }
}
