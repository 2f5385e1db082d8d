/*
 * Holds a card order request (an account id and type, plus optional old and new PIN strings) and
 * passes it between Android components as a Parcelable. The no-arg constructor leaves every field
 * null, and the two-argument one sets only type and account_id, so the PINs stay null until set.
 * Parcel writes and reads run in the order account_id, type, oldPin, newPin.
 */
package com.talvenia.selravio.data.entities.card;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCardOrder implements Parcelable {


    public static final Parcelable.Creator<CreditCardOrder> CREATOR = new Parcelable.Creator<CreditCardOrder>() {
        @Override
        public CreditCardOrder createFromParcel(Parcel in) {
            return new CreditCardOrder(in);
        }

        @Override
        public CreditCardOrder[] newArray(int size) {
            return new CreditCardOrder[size];
        }
    };
    private String account_id;
    private String type;
    private String oldPin;
    private String newPin;

    public CreditCardOrder() {
    }

    /**
     * Note the argument order: type comes first, though account_id is the first field written to a
     * Parcel.
     */
    public CreditCardOrder(String type, String account_id) {
        this.account_id = account_id;
        this.type = type;
    }

    /**
     * The four reads mirror writeToParcel; null strings written there come back as null here.
     */
    protected CreditCardOrder(Parcel in) {
        account_id = in.readString();
        type = in.readString();
        oldPin = in.readString();
        newPin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getNewPin() {
        return newPin;
    }

    public String getOldPin() {
        return oldPin;
    }

    public String getType() {
        return type;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    public void setOldPin(String oldPin) {
        this.oldPin = oldPin;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account_id);
        dest.writeString(type);
        dest.writeString(oldPin);
        dest.writeString(newPin);
    }
}
