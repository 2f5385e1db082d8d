/*
 * Holds one bonus level: a numeric id, a string ident, a name, a count of free ATM withdrawals, a
 * minimum transaction amount and a list of RewardDefinitions. Each public getter and setter
 * forwards to the matching realmGet$ or realmSet$ method. Only those methods read or write the
 * fields, so a proxy subclass that overrides them decides where every public read and write goes.
 * The fields carry no serialization annotations.
 */
package com.talvenia.selravio.data.models.bonus;

import unnamed.BonusLevelInterface;
import unnamed.RealmList;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

/**
 * Model to parcing all information about one level of bonuses.
 */
public class BonusLevel extends RealmObject implements BonusLevelInterface {

    //region Fields - Private
    private int free_atm_withdrawals;
    private int id;
    private String ident;
    /**
     * The int fields default to 0 and the String fields to null until a setter runs.
     */
    private int min_transaction_amount;
    private String name;
    /**
     * On the base class, the setter stores the given list reference itself, so later changes to
     * that list show through getReward_definitions. The field is null until it is set.
     */
    private RealmList<RewardDefinitions> reward_definitions;
    //endregion

    public BonusLevel() {
        // Realm proxy subclasses set up their object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //region Public methods
    public int getFree_atm_withdrawals() {
        // Reads through realmGet$ rather than the field so that an overriding proxy is used; every
        // public accessor in this class follows the same pattern.
        return realmGet$free_atm_withdrawals();
    }

    public void setFree_atm_withdrawals(int free_atm_withdrawals) {
        realmSet$free_atm_withdrawals(free_atm_withdrawals);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getIdent() {
        return realmGet$ident();
    }

    public void setIdent(String ident) {
        realmSet$ident(ident);
    }

    public int getMin_transaction_amount() {
        return realmGet$min_transaction_amount();
    }

    public void setMin_transaction_amount(int min_transaction_amount) {
        realmSet$min_transaction_amount(min_transaction_amount);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<RewardDefinitions> getReward_definitions() {
        return realmGet$reward_definitions();
    }

    public void setReward_definitions(RealmList<RewardDefinitions> reward_definitions) {
        realmSet$reward_definitions(reward_definitions);
    }
    //endregion

    //region BonusLevelInterface implementation
    @Override
    public int realmGet$free_atm_withdrawals() {
        // Base-class storage returns the plain field, which is 0 if nothing was ever set.
        return free_atm_withdrawals;
    }

    @Override
    public void realmSet$free_atm_withdrawals(int free_atm_withdrawals) {
        this.free_atm_withdrawals = free_atm_withdrawals;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$ident() {
        return ident;
    }

    @Override
    public void realmSet$ident(String ident) {
        this.ident = ident;
    }

    @Override
    public int realmGet$min_transaction_amount() {
        return min_transaction_amount;
    }

    @Override
    public void realmSet$min_transaction_amount(int min_transaction_amount) {
        this.min_transaction_amount = min_transaction_amount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public RealmList realmGet$reward_definitions() {
        return reward_definitions;
    }

    @Override
    public void realmSet$reward_definitions(RealmList<RewardDefinitions> reward_definitions) {
        this.reward_definitions = reward_definitions;
    }
    //endregion
}
