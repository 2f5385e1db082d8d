/*
 * Reward or redemption record that extends RealmObject and maps JSON into fields such as id, name,
 * amount, state and reward_type. Fields marked Expose with serialize and deserialize false, such
 * as createdAt, icon, subtitle and the two RewardRedemptionDetails objects, are kept out of Gson
 * JSON in both directions when Gson honours Expose annotations. Every public getter, is-method and
 * setter delegates to a realmGet$ or realmSet$ method, and only those methods touch the fields. A
 * subclass that overrides them, such as a RealmObjectProxy, therefore controls all reads and
 * writes.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;

import java.util.Date;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.RewardRedemptionInterface;

public class Bonus extends RealmObject implements RewardRedemptionInterface
{

    /**
     * Fields without annotations use their own names as JSON keys under Gson's default naming, so
     * granted_at and reward_type match snake_case keys as written.
     */
    private String id;

    private String name;

    private String target;

    /**
     * granted_at is a Date, so reading it from JSON depends on the date format the Gson instance
     * is set up with.
     */
    private Date granted_at;

    private String state;

    private String availability;

    /**
     * amount is a boxed Double and may be null; unboxing it, as in double a = getAmount(), throws
     * NullPointerException when it is unset.
     */
    private Double amount;

    private String reward_type;

    private String sequence;

    /**
     * Primitive booleans default to false, so a record without reversed or selfRedemption reads as
     * false.
     */
    private boolean reversed;

    private boolean selfRedemption;

    /**
     * With serialize and deserialize both false, this field and the other Expose-marked fields
     * stay out of JSON in both directions when Gson is built to honour Expose; with a default Gson
     * the annotation has no effect.
     */
    @Expose(serialize = false, deserialize = false)
    private Date createdAt;

    @Expose(serialize = false, deserialize = false)
    private boolean instantRewards;

    @Expose(serialize = false, deserialize = false)
    private String rawCreatedAt;

    @Expose(serialize = false, deserialize = false)
    private String subtitle;

    @Expose(serialize = false, deserialize = false)
    private String subType;

    /**
     * icon is a primitive int that stays 0 until setIcon stores a value.
     */
    @Expose(serialize = false, deserialize = false)
    private int icon;

    /**
     * metadata and redemptionDetails share the RewardRedemptionDetails type but are separate
     * references, so setting one does not change the other.
     */
    @Expose(serialize = false, deserialize = false)
    private RewardRedemptionDetails metadata;

    @Expose(serialize = false, deserialize = false)
    private RewardRedemptionDetails redemptionDetails;

    /**
     * txCleared, size and unit carry no annotation, so they follow the same default JSON mapping
     * as the unannotated fields above.
     */
    private boolean txCleared;

    private int size;

    private String unit;


    /**
     * Injects the proxy context when this is a RealmObjectProxy, then writes size 0 through
     * realmSet$size so that an overriding subclass records it too; for a plain Bonus the int was
     * already 0.
     */
    public Bonus()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$size(0);
    }

    /**
     * Getters return realmGet$ results unchanged, with no conversion or defaulting here.
     */
    public Double getAmount()
    {
        return realmGet$amount();
    }

    public String getAvailability()
    {
        return realmGet$availability();
    }

    public Date getCreatedAt()
    {
        return realmGet$createdAt();
    }

    public Date getGranted_at() {
        return realmGet$granted_at();
    }

    public int getIcon()
    {
        return realmGet$icon();
    }

    public String getId()
    {
        return realmGet$id();
    }

    public RewardRedemptionDetails getMetadata()
    {
        return realmGet$metadata();
    }

    public String getName()
    {
        return realmGet$name();
    }

    public String getRawCreatedAt()
    {
        return realmGet$rawCreatedAt();
    }

    public RewardRedemptionDetails getRedemptionDetails()
    {
        return realmGet$redemptionDetails();
    }

    public String getReward_type() {
        return realmGet$reward_type();
    }

    public String getSequence() {
        return realmGet$sequence();
    }

    public int getSize() {
        return realmGet$size();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getSubType()
    {
        return realmGet$subType();
    }

    public String getSubtitle()
    {
        return realmGet$subtitle();
    }

    public String getTarget() {
        return realmGet$target();
    }

    public String getUnit() {
        return realmGet$unit();
    }

    /**
     * The is-methods read primitive booleans, so they never return null, unlike getAmount.
     */
    public boolean isInstantRewards()
    {
        return realmGet$instantRewards();
    }

    public boolean isReversed() {
        return realmGet$reversed();
    }

    public boolean isSelfRedemption() {
        return realmGet$selfRedemption();
    }

    public boolean isTxCleared()
    {
        return realmGet$txCleared();
    }

    /**
     * Each realmGet$ returns its field as stored, and each realmSet$ below assigns its argument
     * with no checks, so null and any numeric value pass straight through.
     */
    @Override
    public Double realmGet$amount()
    {
        return amount;
    }

    @Override
    public String realmGet$availability()
    {
        return availability;
    }

    @Override
    public Date realmGet$createdAt()
    {
        return createdAt;
    }

    @Override
    public Date realmGet$granted_at()
    {
        return granted_at;
    }

    @Override
    public int realmGet$icon()
    {
        return icon;
    }

    @Override
    public String realmGet$id()
    {
        return id;
    }

    @Override
    public boolean realmGet$instantRewards()
    {
        return instantRewards;
    }

    @Override
    public RewardRedemptionDetails realmGet$metadata()
    {
        return metadata;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public String realmGet$rawCreatedAt()
    {
        return rawCreatedAt;
    }

    @Override
    public RewardRedemptionDetails realmGet$redemptionDetails()
    {
        return redemptionDetails;
    }

    @Override
    public boolean realmGet$reversed()
    {
        return reversed;
    }

    @Override
    public String realmGet$reward_type()
    {
        return reward_type;
    }

    @Override
    public boolean realmGet$selfRedemption()
    {
        return selfRedemption;
    }

    @Override
    public String realmGet$sequence()
    {
        return sequence;
    }

    /**
     * size is returned as stored; apart from the constructor's 0, only setSize and realmSet$size
     * change it.
     */
    @Override
    public int realmGet$size()
    {
        return size;
    }

    @Override
    public String realmGet$state()
    {
        return state;
    }

    @Override
    public String realmGet$subType()
    {
        return subType;
    }

    @Override
    public String realmGet$subtitle()
    {
        return subtitle;
    }

    @Override
    public String realmGet$target()
    {
        return target;
    }

    @Override
    public boolean realmGet$txCleared()
    {
        return txCleared;
    }

    @Override
    public String realmGet$unit()
    {
        return unit;
    }

    /**
     * Setters assign by reference, storing the Date and RewardRedemptionDetails objects passed in
     * rather than copies, so later changes to those objects show through the getters.
     */
    @Override
    public void realmSet$amount(Double amount)
    {
        this.amount = amount;
    }

    @Override
    public void realmSet$availability(String availability)
    {
        this.availability = availability;
    }

    @Override
    public void realmSet$createdAt(Date createdAt)
    {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$granted_at(Date granted_at)
    {
        this.granted_at = granted_at;
    }

    @Override
    public void realmSet$icon(int icon)
    {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$instantRewards(boolean instantRewards)
    {
        this.instantRewards = instantRewards;
    }

    @Override
    public void realmSet$metadata(RewardRedemptionDetails metadata)
    {
        this.metadata = metadata;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$rawCreatedAt(String rawCreatedAt)
    {
        this.rawCreatedAt = rawCreatedAt;
    }

    @Override
    public void realmSet$redemptionDetails(RewardRedemptionDetails redemptionDetails)
    {
        this.redemptionDetails = redemptionDetails;
    }

    @Override
    public void realmSet$reversed(boolean reversed)
    {
        this.reversed = reversed;
    }

    @Override
    public void realmSet$reward_type(String reward_type)
    {
        this.reward_type = reward_type;
    }

    @Override
    public void realmSet$selfRedemption(boolean selfRedemption)
    {
        this.selfRedemption = selfRedemption;
    }

    @Override
    public void realmSet$sequence(String sequence)
    {
        this.sequence = sequence;
    }

    @Override
    public void realmSet$size(int size)
    {
        this.size = size;
    }

    @Override
    public void realmSet$state(String state)
    {
        this.state = state;
    }

    @Override
    public void realmSet$subType(String subType)
    {
        this.subType = subType;
    }

    @Override
    public void realmSet$subtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$target(String target)
    {
        this.target = target;
    }

    @Override
    public void realmSet$txCleared(boolean txCleared)
    {
        this.txCleared = txCleared;
    }

    @Override
    public void realmSet$unit(String unit)
    {
        this.unit = unit;
    }

    /**
     * Public setters route through realmSet$ rather than assigning fields, so an overriding
     * subclass observes every write.
     */
    public void setAmount(Double amount)
    {
        realmSet$amount(amount);
    }

    public void setAvailability(String availability)
    {
        realmSet$availability(availability);
    }

    public void setCreatedAt(Date createdAt)
    {
        realmSet$createdAt(createdAt);
    }

    /**
     * Stores the Date object passed in, so changing that object afterwards also changes what
     * getGranted_at returns.
     */
    public void setGranted_at(Date granted_at) {
        realmSet$granted_at(granted_at);
    }

    public void setIcon(int icon)
    {
        realmSet$icon(icon);
    }

    public void setId(String id)
    {
        realmSet$id(id);
    }

    public void setInstantRewards(boolean instantRewards)
    {
        realmSet$instantRewards(instantRewards);
    }

    public void setMetadata(RewardRedemptionDetails metadata)
    {
        realmSet$metadata(metadata);
    }

    public void setName(String name)
    {
        realmSet$name(name);
    }

    public void setRawCreatedAt(String rawCreatedAt)
    {
        realmSet$rawCreatedAt(rawCreatedAt);
    }

    public void setRedemptionDetails(RewardRedemptionDetails redemptionDetails)
    {
        realmSet$redemptionDetails(redemptionDetails);
    }

    public void setReversed(boolean reversed) {
        realmSet$reversed(reversed);
    }

    public void setReward_type(String reward_type) {
        realmSet$reward_type(reward_type);
    }

    public void setSelfRedemption(boolean selfRedemption) {
        realmSet$selfRedemption(selfRedemption);
    }

    public void setSequence(String sequence) {
        realmSet$sequence(sequence);
    }

    /**
     * Accepts any int, including negatives; nothing here limits size.
     */
    public void setSize(int size) {
        realmSet$size(size);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setSubType(String subType)
    {
        realmSet$subType(subType);
    }

    public void setSubtitle(String subtitle)
    {
        realmSet$subtitle(subtitle);
    }

    public void setTarget(String target) {
        realmSet$target(target);
    }

    public void setTxCleared(boolean txCleared)
    {
        realmSet$txCleared(txCleared);
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }
}
