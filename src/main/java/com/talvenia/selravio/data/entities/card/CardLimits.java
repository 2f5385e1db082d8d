/*
 * Carries three limit values as strings so they can be passed between Android components in a
 * Parcel. The Parcel constructor reads the strings in the same order writeToParcel writes them:
 * daily, transaction, ATM. Changing one order without the other would swap the values. CREATOR is
 * the entry point Android uses to rebuild instances from a Parcel.
 */
package com.talvenia.selravio.data.entities.card;

import android.os.Parcel;
import android.os.Parcelable;

public class CardLimits implements Parcelable{

    public static final Parcelable.Creator<CardLimits> CREATOR = new Parcelable.Creator<CardLimits>() {
        @Override
        public CardLimits createFromParcel(Parcel in) {
            return new CardLimits(in);
        }

        @Override
        public CardLimits[] newArray(int size) {
            return new CardLimits[size];
        }
    };

    private String dailyLimit;

    private String transactionLimit;

    private String atmLimit;

    /**
     * Called by CREATOR; each readString takes the next string, so the three reads must stay in
     * writeToParcel's order.
     */
    protected CardLimits(Parcel in) {
        dailyLimit = in.readString();
        transactionLimit = in.readString();
        atmLimit = in.readString();
    }

    public CardLimits(String dailyLimit, String transactionLimit, String atmLimit) {
        this.dailyLimit = dailyLimit;
        this.transactionLimit = transactionLimit;
        this.atmLimit = atmLimit;
    }

    /**
     * Zero declares that the Parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getAtmLimit() {
        return atmLimit;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public String getTransactionLimit() {
        return transactionLimit;
    }

    public void setAtmLimit(String atmLimit) {
        this.atmLimit = atmLimit;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setTransactionLimit(String transactionLimit) {
        this.transactionLimit = transactionLimit;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dailyLimit);
        dest.writeString(transactionLimit);
        dest.writeString(atmLimit);
    }

}
