/*
 * Abstract base for the transaction detail types. Each subclass reports a Type tag, and
 * getCcSequence returns null unless a subclass overrides it.
 */
package com.talvenia.selravio.data.models.transactiontype;

import java.io.Serializable;

public abstract class TransactionType implements Serializable {

    public enum Type {
        CREDIT_CARD_DETAILS,
        INTERNAL_TRANSFER_DETAILS,
        SEPA_CREDIT_TRANSFER_DETAILS,
        BONUS,
        PREPAID_MOBILE_TOPUP
    }

    public abstract Type getType();

    /**
     * Because this field is transient, Java serialization skips it, and it is null after
     * deserialization.
     */
    public transient String name;

    public String getCcSequence(){
        return null;
    }
}
