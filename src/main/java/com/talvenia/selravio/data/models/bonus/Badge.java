/*
 * Reward badge that Gson fills from the reward_type, occurance, granted_at, value and name keys,
 * and that extends RealmObject for storage. Every public getter and setter goes through a
 * realmGet$ or realmSet$ method instead of touching the field. A subclass that overrides those
 * methods, such as a RealmObjectProxy, therefore decides where values are read and written.
 */
package com.talvenia.selravio.data.models.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.BadgeRealmInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class Badge extends RealmObject implements BadgeRealmInterface
{
    @Expose
    @SerializedName("reward_type")
    private String rewardType;
    @Expose
    @SerializedName("occurance")
    private Integer occurance;
    @Expose
    @SerializedName("granted_at")
    private String grantedAt;
    @Expose
    @SerializedName("value")
    private Integer value;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * When this is a RealmObjectProxy its object context is injected first; a plain Badge skips
     * that and keeps its values in its own fields.
     */
    public Badge()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before the two realmSet$ calls, so those setters run on a prepared
     * object; the other fields stay null.
     */
    public Badge(String rewardType, Integer occurance)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$rewardType(rewardType);
        realmSet$occurance(occurance);
    }

    public String getGrantedAt()
    {
        return realmGet$grantedAt();
    }

    public String getName()
    {
        return realmGet$name();
    }

    public Integer getOccurance()
    {
        return realmGet$occurance();
    }

    public String getRewardType()
    {
        return realmGet$rewardType();
    }

    public Integer getValue()
    {
        return realmGet$value();
    }

    /**
     * These realmGet$ and realmSet$ methods are the only code that reads or writes the fields
     * directly.
     */
    @Override
    public String realmGet$grantedAt()
    {
        return grantedAt;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public Integer realmGet$occurance()
    {
        return occurance;
    }

    @Override
    public String realmGet$rewardType()
    {
        return rewardType;
    }

    @Override
    public Integer realmGet$value()
    {
        return value;
    }

    @Override
    public void realmSet$grantedAt(String grantedAt)
    {
        this.grantedAt = grantedAt;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public void realmSet$occurance(Integer occurance)
    {
        this.occurance = occurance;
    }

    @Override
    public void realmSet$rewardType(String rewardType)
    {
        this.rewardType = rewardType;
    }

    @Override
    public void realmSet$value(Integer value)
    {
        this.value = value;
    }

    /**
     * Public setters delegate to realmSet$, so an overriding subclass sees every write.
     */
    public void setGrantedAt(String grantedAt)
    {
        realmSet$grantedAt(grantedAt);
    }

    public void setName(String name)
    {
        realmSet$name(name);
    }

    public void setOccurance(Integer occurance)
    {
        realmSet$occurance(occurance);
    }

    public void setRewardType(String rewardType)
    {
        realmSet$rewardType(rewardType);
    }

    public void setValue(Integer value)
    {
        realmSet$value(value);
    }
}
