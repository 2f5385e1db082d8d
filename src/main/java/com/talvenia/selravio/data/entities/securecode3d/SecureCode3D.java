/*
 * Holds one card-linked record with merchant, amount, currency and several timestamps. Gson fills
 * it from JSON through the @SerializedName keys, and it is passed between Android components as a
 * Parcelable. Its state comes from two timestamps: it is pending while neither the confirmation
 * nor the rejection time is set, and either one being set marks the outcome. writeToParcel and the
 * Parcel constructor must keep the same field order, because a Parcel is read back strictly in
 * sequence. Display helpers turn the amount, date and merchant name into strings through the
 * shared formatters.
 */
package com.talvenia.selravio.data.entities.securecode3d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.DateFormatter;
import unnamed.LocaleFormatter;

public class SecureCode3D implements Parcelable {

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<SecureCode3D> CREATOR = new Creator<SecureCode3D>() {
        @Override
        public SecureCode3D createFromParcel(Parcel in) {
            return new SecureCode3D(in);
        }

        @Override
        public SecureCode3D[] newArray(int size) {
            return new SecureCode3D[size];
        }
    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("card_id")
    @Expose
    private String cardId;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("merchant_name")
    @Expose
    private String merchantName;
    @SerializedName("merchant_country")
    @Expose
    private String merchantCountry;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Gson parses these timestamps with whatever date format its builder is configured for; a key
     * absent from the JSON leaves the field null.
     */
    @SerializedName("created_at")
    @Expose
    private Date createdAt;
    @SerializedName("confirmed_at")
    @Expose
    private Date confirmedAt;
    @SerializedName("rejected_at")
    @Expose
    private Date rejectedAt;
    @SerializedName("date")
    @Expose
    private Date date;
    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;

    protected SecureCode3D(Parcel in) {
        id = in.readString();
        cardId = in.readString();
        ref = in.readString();
        merchantName = in.readString();
        merchantCountry = in.readString();
        // Reads the null flag first, so a null amount stays null after unparcelling.
        amount = (in.readByte() != 0) ? Integer.valueOf(in.readInt()) : null;
        currency = in.readString();

        // The four longs are read in the same order writeToParcel writes them (created, confirmed,
        // rejected, then date), and a value of -1 turns back into null.
        long cAt = in.readLong();
        long conAt = in.readLong();
        long rAt = in.readLong();
        long dAt = in.readLong();
        createdAt = (cAt != -1) ? new Date(cAt) : null;
        confirmedAt = (conAt != -1) ? new Date(conAt) : null;
        rejectedAt = (rAt != -1) ? new Date(rAt) : null;
        date = (dAt != -1) ? new Date(dAt) : null;
    }

    /**
     * Leaves every field null, for Gson or for callers that fill the object through the setters.
     */
    public SecureCode3D() {

    }

    /**
     * Parameter order differs from field order (date comes fourth, updatedAt before confirmedAt),
     * so callers must follow this signature rather than the field list.
     */
    public SecureCode3D(String id, String cardId, String ref, Date date, String merchantName,
                        String merchantCountry, Integer amount, String currency, Date createdAt,
                        Date updatedAt, Date confirmedAt, Date rejectedAt) {
        this.id = id;
        this.cardId = cardId;
        this.ref = ref;
        this.date = date;
        this.merchantName = merchantName;
        this.merchantCountry = merchantCountry;
        this.amount = amount;
        this.currency = currency;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.confirmedAt = confirmedAt;
        this.rejectedAt = rejectedAt;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getAmount() {
        return amount;
    }

    /**
     * Formats the amount field for display; amounts in currencies other than EUR get the currency code appended.
     *
     * @return The amount field value formatted
     */
    public String getAmountForDisplay() {
        String amountForDisplay;
        // A switch on a String throws NullPointerException when currency is null, so currency must
        // be set before this is called. Only the exact code EUR takes the euro formatter; with
        // currency USD the result is formatCurrency(amount) followed by a space and USD.
        switch (getCurrency()) {
            case "EUR":
                amountForDisplay = LocaleFormatter.formatEuroDefault(amount);
                break;
            default:
                amountForDisplay = LocaleFormatter.formatCurrency(amount) + " " + currency;
                break;
        }
        return amountForDisplay;
    }

    public String getCardId() {
        return cardId;
    }

    public Date getConfirmedAt() {
        return confirmedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Formats the date field, not createdAt or updatedAt.
     */
    public String getDateForDisplay() {
        return DateFormatter.format(date);
    }

    public String getId() {
        return id;
    }

    public String getMerchantCountry() {
        return merchantCountry;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getRef() {
        return ref;
    }

    public Date getRejectedAt() {
        return rejectedAt;
    }

    /**
     * The display title is simply the merchant name.
     */
    public String getTitleForDisplay() {
        return getMerchantName();
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Once either timestamp is set this returns false, and wasConfirmed or wasRejected tells which
     * outcome it was.
     */
    public boolean isPending() {
        return rejectedAt == null && confirmedAt == null;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setConfirmedAt(Date confirmedAt) {
        this.confirmedAt = confirmedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantCountry(String merchantCountry) {
        this.merchantCountry = merchantCountry;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRejectedAt(Date rejectedAt) {
        this.rejectedAt = rejectedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean wasConfirmed() {
        return confirmedAt != null;
    }

    public boolean wasRejected() {
        return rejectedAt != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first in field order; writeString accepts null, and readString on the other
        // side gives back null.
        dest.writeString(id);
        dest.writeString(cardId);
        dest.writeString(ref);
        dest.writeString(merchantName);
        dest.writeString(merchantCountry);
        // A null flag is written before the amount so a null amount can be restored as null.
        dest.writeByte((byte) (amount != null ? 1 : 0));
        dest.writeInt(amount != null ? amount : 0);
        dest.writeString(currency);
        // A null date is written as -1 so the reader can tell it apart from a real time; these
        // four writes must stay in the same order as the reads in the Parcel constructor.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(confirmedAt != null ? confirmedAt.getTime() : -1);
        dest.writeLong(rejectedAt != null ? rejectedAt.getTime() : -1);
        dest.writeLong(date != null ? date.getTime() : -1);
    }
}
