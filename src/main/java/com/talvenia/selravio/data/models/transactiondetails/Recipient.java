/*
 * Immutable pair of strings, a name and a recipient value, set once in the constructor and read
 * back through plain getters.
 */
package com.talvenia.selravio.data.models.transactiondetails;

public class Recipient {

    private final String name;
    private final String recipient;

    public Recipient(String name, String recipient) {
        this.name = name;
        this.recipient = recipient;
    }

    public String getName() {
        return this.name;
    }

    public String getRecipient() {
        return this.recipient;
    }
}
