/*
 * Persists, per id, the first-response state of nine server request kinds, each stored as an int
 * RESULT ordinal (0 waiting, 1 success, 2 error). Both constructors set the id and then call
 * initializeFirstOnSuccess, so a new record starts with every state at 0. Public get, is and set
 * methods never touch the fields directly; they call the overridden realmGet$/realmSet$ accessors,
 * which stay the only path to the values.
 */
package com.talvenia.selravio.data.entities;

import unnamed.FirstOnSuccessRealmInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

/**
 * Realm object holding, per request type, the state of the first server response as a {@link RESULT} ordinal.
 */
public class FirstOnSuccess extends RealmObject implements FirstOnSuccessRealmInterface {

    /**
     * Only ordinals are persisted, so reordering or inserting constants changes the meaning of
     * values already saved.
     */
    public enum RESULT {
        WAITING_TO_GET_SERVER_RESPONSE,
        SUCCESS,
        ERROR
    };

    /**
     * Record key; the no-argument constructor gives every instance the same id of 1.
     */
    private int id;

    /**
     * Each of the nine int state fields from here on holds a RESULT ordinal rather than the enum
     * itself.
     */
    private int onSuccessTransactions;

    private int onSuccessBonus;

    private int onSuccessCustomer;

    private int onSuccessCreditCard;

    private int allTransactionsRetrieved;

    private int onSuccessShortTermLoans;


    private int onSuccessOverdrafts;

    private int onSuccessAccount;

    private int onSuccessInApp;


    public FirstOnSuccess() {
        // Proxied instances need their Realm context before any field access.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        // Fixed default id, so two records built this way collide on the same key.
        realmSet$id(1);
        // Runs after the id is set, so every state field starts at WAITING_TO_GET_SERVER_RESPONSE,
        // stored as 0.
        this.initializeFirstOnSuccess();
    }

    /**
     * Same sequence as the no-argument constructor, with the id chosen by the caller.
     */
    public FirstOnSuccess(int id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
        realmSet$id(id);
        this.initializeFirstOnSuccess();
    }

    public int getAllTransactionsRetrieved() {
        return realmGet$allTransactionsRetrieved();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getOnSuccessAccount() {
        return realmGet$onSuccessAccount();
    }

    public int getOnSuccessCreditCard() {
        return realmGet$onSuccessCreditCard();
    }

    public int getOnSuccessInApp() {
        return realmGet$onSuccessInApp();
    }

    /**
     * Resets all nine state fields to 0 but leaves id unchanged; calling it on an existing record
     * discards any recorded SUCCESS (1) or ERROR (2).
     */
    public void initializeFirstOnSuccess() {
        realmSet$onSuccessTransactions(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$onSuccessBonus(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$onSuccessCustomer(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$onSuccessCreditCard(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$allTransactionsRetrieved(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$onSuccessShortTermLoans(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$onSuccessOverdrafts(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$onSuccessAccount(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
        realmSet$onSuccessInApp(RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal());
    }

    /**
     * These is-methods return the raw ordinal, not a boolean: a result of 1 means SUCCESS, so
     * callers compare with RESULT.SUCCESS.ordinal().
     */
    public int isOnSuccessBonus() {
        return realmGet$onSuccessBonus();
    }

    public int isOnSuccessCustomer() {
        return realmGet$onSuccessCustomer();
    }

    public int isOnSuccessOverdrafts() {
        return realmGet$onSuccessOverdrafts();
    }

    public int isOnSuccessShortTermLoans() {
        return realmGet$onSuccessShortTermLoans();
    }

    public int isOnSuccessTransactions() {
        return realmGet$onSuccessTransactions();
    }

    /**
     * The realmGet$/realmSet$ pairs implement the interface accessors; the public getters and
     * setters delegate to them, so overriding one affects both paths.
     */
    @Override
    public int realmGet$allTransactionsRetrieved() {
        return allTransactionsRetrieved;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$onSuccessAccount() {
        return onSuccessAccount;
    }

    @Override
    public int realmGet$onSuccessBonus() {
        return onSuccessBonus;
    }

    @Override
    public int realmGet$onSuccessCreditCard() {
        return onSuccessCreditCard;
    }

    @Override
    public int realmGet$onSuccessCustomer() {
        return onSuccessCustomer;
    }

    @Override
    public int realmGet$onSuccessInApp() {
        return onSuccessInApp;
    }

    @Override
    public int realmGet$onSuccessOverdrafts() {
        return onSuccessOverdrafts;
    }

    @Override
    public int realmGet$onSuccessShortTermLoans() {
        return onSuccessShortTermLoans;
    }

    @Override
    public int realmGet$onSuccessTransactions() {
        return onSuccessTransactions;
    }

    @Override
    public void realmSet$allTransactionsRetrieved(int allTransactionsRetrieved) {
        this.allTransactionsRetrieved = allTransactionsRetrieved;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$onSuccessAccount(int onSuccessAccount) {
        this.onSuccessAccount = onSuccessAccount;
    }

    @Override
    public void realmSet$onSuccessBonus(int onSuccessBonus) {
        this.onSuccessBonus = onSuccessBonus;
    }

    @Override
    public void realmSet$onSuccessCreditCard(int onSuccessCreditCard) {
        this.onSuccessCreditCard = onSuccessCreditCard;
    }

    @Override
    public void realmSet$onSuccessCustomer(int onSuccessCustomer) {
        this.onSuccessCustomer = onSuccessCustomer;
    }

    @Override
    public void realmSet$onSuccessInApp(int onSuccessInApp) {
        this.onSuccessInApp = onSuccessInApp;
    }

    @Override
    public void realmSet$onSuccessOverdrafts(int onSuccessOverdrafts) {
        this.onSuccessOverdrafts = onSuccessOverdrafts;
    }

    @Override
    public void realmSet$onSuccessShortTermLoans(int onSuccessShortTermLoans) {
        this.onSuccessShortTermLoans = onSuccessShortTermLoans;
    }

    @Override
    public void realmSet$onSuccessTransactions(int onSuccessTransactions) {
        this.onSuccessTransactions = onSuccessTransactions;
    }

    /**
     * The setters take any int with no range check; only 0, 1 and 2 match a RESULT constant. For
     * example, passing RESULT.ERROR.ordinal() stores 2.
     */
    public void setAllTransactionsRetrieved(int allTransactionsRetrieved) {
        realmSet$allTransactionsRetrieved(allTransactionsRetrieved);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setOnSuccessAccount(int onSuccessAccount) {
        realmSet$onSuccessAccount(onSuccessAccount);
    }

    public void setOnSuccessBonus(int onSuccessBonus) {
        realmSet$onSuccessBonus(onSuccessBonus);
    }

    public void setOnSuccessCreditCard(int onSuccessCreditCard) {
        realmSet$onSuccessCreditCard(onSuccessCreditCard);
    }

    public void setOnSuccessCustomer(int onSuccessCustomer) {
        realmSet$onSuccessCustomer(onSuccessCustomer);
    }

    public void setOnSuccessInApp(int onSuccessInApp) {
        realmSet$onSuccessInApp(onSuccessInApp);
    }

    public void setOnSuccessOverdrafts(int onSuccessOverdrafts) {
        realmSet$onSuccessOverdrafts(onSuccessOverdrafts);
    }

    public void setOnSuccessShortTermLoans(int onSuccessShortTermLoans) {
        realmSet$onSuccessShortTermLoans(onSuccessShortTermLoans);
    }

    public void setOnSuccessTransactions(int onSuccessTransactions) {
        realmSet$onSuccessTransactions(onSuccessTransactions);
    }
}
