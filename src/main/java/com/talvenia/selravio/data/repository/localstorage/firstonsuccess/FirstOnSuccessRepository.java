package com.talvenia.selravio.data.repository.localstorage.firstonsuccess;

import com.talvenia.selravio.data.entities.FirstOnSuccess;

import unnamed.ObjectStore;

/**
 * This interface is used to store the "Flag" regarding the current update of the local storage.
 */
public interface FirstOnSuccessRepository extends ObjectStore<FirstOnSuccess> {

    /**
     * Used to define what type of update corresponds to local storage.
     */
    enum UPDATE_FLAG {transactions, bonus, customer, creditcard, allTransactionsRetrieved, shortTermLoans, overdraft, accounts, inAppCommunications}

    /**
     * Changes the "Flag" according to the updated.
     * @param flag Type of update.
     * @param result Final status of the update.
     */
    void setFlagResult(final UPDATE_FLAG flag, final FirstOnSuccess.RESULT result);

    /**
     * Sets the overall "first on success" flag directly, independent of the per-type results
     * recorded by setFlagResult.
     */
    void setFirstOnSuccess(final boolean aValue);

    /**
     * Reports the flag last stored with setFirstOnSuccess or derived by the implementation.
     */
    boolean isFirstOnSuccess();

}
