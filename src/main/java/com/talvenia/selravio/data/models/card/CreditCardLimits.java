/*
 * Holds the ATM, single-transaction and transaction-volume limits as longs under the same field
 * names CreditCard uses.
 */
package com.talvenia.selravio.data.models.card;

public class CreditCardLimits {

    /**
     * Unannotated, so Gson matches these by field name; absent values stay 0 and setters accept
     * any long.
     */
    private long atm_limit;
    private long transaction_single_limit;
    private long transaction_volume_limit;

    public long getAtm_limit() {
        return atm_limit;
    }

    public long getTransaction_single_limit() {
        return transaction_single_limit;
    }

    public long getTransaction_volume_limit() {
        return transaction_volume_limit;
    }

    public void setAtm_limit(long atm_limit) {
        this.atm_limit = atm_limit;
    }

    public void setTransaction_single_limit(long transaction_single_limit) {
        this.transaction_single_limit = transaction_single_limit;
    }

    public void setTransaction_volume_limit(long transaction_volume_limit) {
        this.transaction_volume_limit = transaction_volume_limit;
    }
}
