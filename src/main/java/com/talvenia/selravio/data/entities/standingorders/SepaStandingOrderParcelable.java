/*
 * Carries one standing order's values across Android components as a Parcelable. It is built
 * either from a SepaStandingOrder model or from values entered for a new order. Every date-like
 * field is kept as a string exactly as supplied. In the Parcel, strings are written directly, each
 * nullable Integer is written as a presence byte followed by the int only when present, and the
 * expired flag is written as one byte. writeToParcel and the Parcel constructor must keep this
 * sequence in lockstep, because a Parcel is read strictly in order.
 */
package com.talvenia.selravio.data.entities.standingorders;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;

public class SepaStandingOrderParcelable implements Parcelable {
    public static final Creator<SepaStandingOrderParcelable> CREATOR = new Creator<SepaStandingOrderParcelable>() {
        @Override
        public SepaStandingOrderParcelable createFromParcel(Parcel in) {
            return new SepaStandingOrderParcelable(in);
        }

        @Override
        public SepaStandingOrderParcelable[] newArray(int size) {
            return new SepaStandingOrderParcelable[size];
        }
    };
    private String id;
    private String accountId;
    private String remoteIban;
    private String remoteName;
    private Integer amount;
    private String subject;
    private String firstRun;
    private String nextRun;
    private String lastFailed;
    private String errorCode;
    private String ultimateRun;
    /**
     * These Integers may be null; the parcel format marks each with a presence byte so that null
     * survives the round trip.
     */
    private Integer rhythmMonthly;
    private Integer runtimeDayOfMonth;
    private String createdAt;
    private String updatedAt;
    private boolean expired;

    /**
     * Reads back exactly the sequence that writeToParcel produces, field for field.
     */
    protected SepaStandingOrderParcelable(Parcel in) {
        id = in.readString();
        accountId = in.readString();
        remoteIban = in.readString();
        remoteName = in.readString();
        // A zero presence byte means the Integer was null and no int follows, so nothing more is
        // read; any other byte is followed by the value.
        amount = in.readByte() == 0x00 ? null : in.readInt();
        subject = in.readString();
        firstRun = in.readString();
        nextRun = in.readString();
        lastFailed = in.readString();
        errorCode = in.readString();
        ultimateRun = in.readString();
        rhythmMonthly = in.readByte() == 0x00 ? null : in.readInt();
        runtimeDayOfMonth = in.readByte() == 0x00 ? null : in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        // nextRun appears twice in the stream, matching the two writes. This second read takes the
        // duplicate and overwrites the first with the same value. Removing only one of a read or
        // write pair would shift every later field.
        nextRun = in.readString();
        // Any non-zero byte counts as expired.
        expired = in.readByte() != 0x00;
    }

    /**
     * Copies every field from the model through its getters, including nextRun and expired, so the
     * result mirrors the model at the moment of the call.
     */
    public SepaStandingOrderParcelable(SepaStandingOrder so) {
        this.id = so.getId();
        this.accountId = so.getAccountId();
        this.remoteIban = so.getRemoteIban();
        this.remoteName = so.getRemoteName();
        this.amount = so.getAmount();
        this.subject = so.getSubject();
        this.firstRun = so.getFirstRun();
        this.lastFailed = so.getLastFailed();
        this.errorCode = so.getErrorCode();
        this.ultimateRun = so.getUltimateRun();
        this.rhythmMonthly = so.getRhythmMonthly();
        this.runtimeDayOfMonth = so.getRuntimeDayOfMonth();
        this.createdAt = so.getCreatedAt();
        this.updatedAt = so.getUpdatedAt();
        this.nextRun = so.getNextRun();
        this.expired = so.isExpired();
    }

    /**
     * Builds an order from values given by the caller. id, accountId, lastFailed, errorCode,
     * createdAt, updatedAt and nextRun become empty strings, and expired stays false. The int
     * parameters are boxed, so amount, rhythmMonthly and runtimeDayOfMonth are never null here,
     * and each gets a presence byte of 1 when written.
     */
    public SepaStandingOrderParcelable(String remoteName, String remoteIban, String subject, int amount, int rhythmMonthly, int runtimeDayOfMonth, String ultimateRun, String firstRun) {
        this.id = "";
        this.accountId = "";
        this.remoteIban = remoteIban;
        this.remoteName = remoteName;
        this.amount = amount;
        this.subject = subject;
        this.firstRun = firstRun;
        this.lastFailed = "";
        this.errorCode = "";
        this.ultimateRun = ultimateRun;
        this.rhythmMonthly = rhythmMonthly;
        this.runtimeDayOfMonth = runtimeDayOfMonth;
        this.createdAt = "";
        this.updatedAt = "";
        this.nextRun = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountId() {
        return accountId;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFirstRun() {
        return firstRun;
    }

    public String getId() {
        return id;
    }

    public String getLastFailed() {
        return lastFailed;
    }

    public String getNextRun() {
        return nextRun;
    }

    public String getRemoteIban() {
        return remoteIban;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public Integer getRhythmMonthly() {
        return rhythmMonthly;
    }

    public Integer getRuntimeDayOfMonth() {
        return runtimeDayOfMonth;
    }

    public String getSubject() {
        return subject;
    }

    public String getUltimateRun() {
        return ultimateRun;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setFirstRun(String firstRun) {
        this.firstRun = firstRun;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastFailed(String lastFailed) {
        this.lastFailed = lastFailed;
    }

    public void setNextRun(String nextRun) {
        this.nextRun = nextRun;
    }

    public void setRemoteIban(String remoteIban) {
        this.remoteIban = remoteIban;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public void setRhythmMonthly(Integer rhythmMonthly) {
        this.rhythmMonthly = rhythmMonthly;
    }

    public void setRuntimeDayOfMonth(Integer runtimeDayOfMonth) {
        this.runtimeDayOfMonth = runtimeDayOfMonth;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUltimateRun(String ultimateRun) {
        this.ultimateRun = ultimateRun;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Each nullable Integer is written either as presence byte 0 alone, or as 1 followed by the
     * int. For example, amount 2500 writes 1 then 2500, while a null amount writes just 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(accountId);
        dest.writeString(remoteIban);
        dest.writeString(remoteName);
        if (amount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(amount);
        }
        dest.writeString(subject);
        dest.writeString(firstRun);
        dest.writeString(nextRun);
        dest.writeString(lastFailed);
        dest.writeString(errorCode);
        dest.writeString(ultimateRun);
        if (rhythmMonthly == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(rhythmMonthly);
        }
        if (runtimeDayOfMonth == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(runtimeDayOfMonth);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // Second copy of nextRun, consumed by the constructor's second nextRun read, so it must
        // stay in this position.
        dest.writeString(nextRun);
        // expired is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (expired ? 0x01 : 0x00));
    }
}
