/*
 * Describes one reward that a bonus level defines: a double amount, an int id, a name, a reward
 * type string and a unit string. Each public getter and setter forwards to its realmGet$ or
 * realmSet$ method, and only that method reads or writes the field. A proxy subclass that
 * overrides those methods therefore changes what the public accessors see. No field has
 * serialization annotations.
 */
package com.talvenia.selravio.data.models.bonus;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.RewardDefinitionsInterface;

/**
 * Model for storing bonus level definition rewards.
 */
public class RewardDefinitions extends RealmObject implements RewardDefinitionsInterface {
    //region Properties
    private double amount;
    /**
     * amount is a double, unlike the int and Integer amounts elsewhere in this package, so
     * fractional values such as 1.5 are kept.
     */
    private int id;
    private String name;
    /**
     * reward_type and unit are free strings, and nothing here restricts their values.
     */
    private String reward_type;
    private String unit;
    //endregion

    public RewardDefinitions() {
        // Realm proxy subclasses set up their object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getReward_type() {
        return realmGet$reward_type();
    }

    public void setReward_type(String reward_type) {
        realmSet$reward_type(reward_type);
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    /**
     * Base storage read; an amount that was never set returns 0.0.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$reward_type() {
        return reward_type;
    }

    @Override
    public void realmSet$reward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }
}
