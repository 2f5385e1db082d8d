/*
 * Realm-persisted bonus item whose annotated fields map JSON keys such as cost_per_unit and
 * created_at; every public accessor goes through a realmGet$/realmSet$ pair. getBookableStatus
 * reduces the nested Bookable flag and reason string to one BookableStatus: bookable, or one of
 * four not-bookable causes.
 */
package com.talvenia.selravio.data.entities.bonus;

import com.talvenia.selravio.data.models.bonus.Bookable;
import com.talvenia.selravio.data.models.bonus.BookableStatus;
import com.talvenia.selravio.data.models.bonus.Params;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.ExchangeableItemInterface;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class ExchangeableItem extends RealmObject implements ExchangeableItemInterface {

    /**
     * Reason strings compared in getBookableStatus; the two monthly reasons lead to the same
     * status.
     */
    public static final String CUSTOMER_NOT_KYC_FULL = "customer_not_kyc_full";
    public static final String MONTHLY_LIMIT_REACHED = "monthly_limit_reached";
    public static final String MONTHLY_CONSECUTIVE_ATMS_REACHED = "monthly_consecutive_atms_reached";

    @Expose
    @SerializedName("bookable")
    private Bookable bookable;

    @Expose
    @SerializedName("cost_per_unit")
    private int costPerUnit;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("fixed_price")
    private boolean fixedPrice;

    @Expose
    @SerializedName("identifier")
    private String identifier;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("params")
    private Params params;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    private BookableStatus status;

    public ExchangeableItem() {
        // Proxied instances need their Realm context before any field access.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public Bookable getBookable() {
        return realmGet$bookable();
    }

    /**
     * Needs a non-null bookable. When the flag is true, the reason is never read. Otherwise the
     * reason is switched on, and a null reason throws NullPointerException because a String switch
     * dereferences its value. For example, "monthly_consecutive_atms_reached" gives
     * NO_BOOKABLE_MONTHLY_LIMIT, and any unlisted reason gives NO_BOOKABLE_OTHER_REASON.
     */
    public BookableStatus getBookableStatus() {
        if (realmGet$bookable().getBookable())
            return BookableStatus.BOOKABLE;
        else {
            switch(realmGet$bookable().getReason()) {
                case CUSTOMER_NOT_KYC_FULL:
                    return BookableStatus.NO_BOOKABLE_NO_KYC;
                // Matched as an inline literal rather than a constant; String switch uses exact,
                // case-sensitive equality, so it must equal the reason value character for
                // character.
                case "insufficient_founds":
                    return BookableStatus.NO_BOOKABLE_INSUFFICIENT_MB;
                // Both limit reasons fall through to a single status.
                case MONTHLY_LIMIT_REACHED:
                case MONTHLY_CONSECUTIVE_ATMS_REACHED:
                    return BookableStatus.NO_BOOKABLE_MONTHLY_LIMIT;
                default:
                    return BookableStatus.NO_BOOKABLE_OTHER_REASON;
            }
        }
    }

    public int getCostPerUnit() {
        return realmGet$costPerUnit();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public boolean getFixedPrice() {
        return realmGet$fixedPrice();
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public String getName() {
        return realmGet$name();
    }

    public Params getParams() {
        return realmGet$params();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Interface accessors; the public getters and setters delegate to these, so any override here
     * changes what both return or store.
     */
    @Override
    public Bookable realmGet$bookable() {
        return bookable;
    }

    @Override
    public int realmGet$costPerUnit() {
        return costPerUnit;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public boolean realmGet$fixedPrice() {
        return fixedPrice;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Params realmGet$params() {
        return params;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$bookable(Bookable bookable) {
        this.bookable = bookable;
    }

    @Override
    public void realmSet$costPerUnit(int costPerUnit) {
        this.costPerUnit = costPerUnit;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$fixedPrice(boolean fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$params(Params params) {
        this.params = params;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setBookable(Bookable bookable) {
        realmSet$bookable(bookable);
    }

    public void setCostPerUnit(int costPerUnit) {
        realmSet$costPerUnit(costPerUnit);
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setFixedPrice(boolean fixedPrice) {
        realmSet$fixedPrice(fixedPrice);
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setParams(Params params) {
        realmSet$params(params);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

}
