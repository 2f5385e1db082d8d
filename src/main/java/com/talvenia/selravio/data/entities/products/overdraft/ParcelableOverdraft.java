/*
 * Wraps an overdraft's id, account, credit line, interest rate, active flag and currency so it can
 * travel in an Android parcel, copied from an Overdraft model or rebuilt from a parcel. The
 * nullable Integer, Float and Boolean fields are written with a leading marker byte so that null
 * survives the round trip. The Parcel constructor must read markers and values in exactly the
 * order writeToParcel emits them.
 */
package com.talvenia.selravio.data.entities.products.overdraft;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.google.gson.annotations.SerializedName;

public class ParcelableOverdraft implements Parcelable {

    private String id;

    @SerializedName("account_id")
    private String accountId;

    @SerializedName("line")
    private Integer line;

    @SerializedName("interest_rate")
    private Float interestRate;

    private Boolean active;

    @SerializedName("currency")
    private String currency;

    public ParcelableOverdraft(Overdraft overdraft) {
        this.id = overdraft.getId();
        this.accountId = overdraft.getAccountId();
        this.currency = overdraft.getCurrency();
        this.line = overdraft.getLine();
        this.interestRate = overdraft.getInterestRate();
        this.active = overdraft.getActive();
    }

    /**
     * Reads id, account id, line, interest rate, active and currency, an order that differs from
     * the field declarations but matches writeToParcel.
     */
    protected ParcelableOverdraft(Parcel in) {
        this.id = in.readString();
        this.accountId = in.readString();
        // A marker of 0 means null and no int follows; any other marker means the int comes next
        // and is read.
        this.line = in.readByte() == 0x00 ? null : in.readInt();
        this.interestRate = in.readByte() == 0x00 ? null : in.readFloat();
        byte activeVal = in.readByte();
        // Three-state decoding: 2 gives null, 0 gives false, and any other byte, 1 as written,
        // gives true.
        this.active = activeVal == 0x02 ? null : activeVal != 0x00;
        this.currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public Boolean getActive() {
        return this.active;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getId() {
        return this.id;
    }

    public Float getInterestRate() {
        return this.interestRate;
    }

    public Integer getLine() {
        return this.line;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterestRate(Float interestRate) {
        this.interestRate = interestRate;
    }

    public void setLine(Integer line) {
        this.line = line;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes; a null field prints as null without quotes.
        return "ParcelableOverdraft{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", line=" + line +
                ", interestRate=" + interestRate +
                ", active=" + active +
                ", currency='" + currency + '\'' +
                '}';
    }

    public static final Creator<ParcelableOverdraft> CREATOR = new Creator<ParcelableOverdraft>() {
        @Override
        public ParcelableOverdraft createFromParcel(Parcel source) {
            return new ParcelableOverdraft(source);
        }

        @Override
        public ParcelableOverdraft[] newArray(int size) {
            return new ParcelableOverdraft[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.accountId);
        // Writing 0 with no value for null, or 1 followed by the int, keeps the reader in step;
        // dropping the marker would misalign every later read.
        if (this.line == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(this.line);
        }
        if (this.interestRate == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(this.interestRate);
        }
        // The active flag packs null, true and false into one byte as 2, 1 and 0, the same
        // encoding the Parcel constructor decodes.
        if (this.active == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (this.active ? 0x01 : 0x00));
        }
        dest.writeString(this.currency);
    }
}
