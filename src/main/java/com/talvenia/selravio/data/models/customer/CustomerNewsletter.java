/*
 * Holds one primitive newsletter flag, which reads false until setNewsletter changes it.
 */
package com.talvenia.selravio.data.models.customer;

public class CustomerNewsletter {

    private boolean newsletter;

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }
}
