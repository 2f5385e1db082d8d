/*
 * Parcelable payment record holding recipient, IBAN, BIC, subject, account and external ids and a
 * float amount, so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package com.talvenia.selravio.data.entities.transfer;

import android.os.Parcel;
import android.os.Parcelable;

public class Payment implements Parcelable {

    public enum ServiceResponse{
        OK,
        ERROR,
    };

    private String iban;
    private String bic;
    private String recipient;
    private Float amount;
    private String subject;
    private String account_id;
    private String external_uid;

    /**
     * Every field starts non-null, with the strings empty and the amount 0, so hasIban can trim
     * the IBAN of a default instance.
     */
    public Payment() {
        setBic("");
        setIban("");
        setRecipient("");
        setAmount(0f);
        setSubject("");
        setAccount_id("");
        setExternal_uid("");
    }

    /**
     * account_id and external_uid always start empty here; the other values are stored as given.
     */
    public Payment(String recipient, String subject, String iban, String bic, Float amount) {
        this.setBic(bic);
        this.setIban(iban);
        this.setRecipient(recipient);
        this.setAmount(amount);
        this.setSubject(subject);
        this.setAccount_id("");
        this.setExternal_uid("");
    }

    /**
     * Reads in exactly the order writeToParcel writes: recipient, iban, bic, subject, account_id,
     * external_uid, then amount. Reordering either side shifts every later value.
     */
    protected Payment(Parcel in) {
        recipient= in.readString();
        iban = in.readString();
        bic = in.readString();
        subject= in.readString();
        account_id= in.readString();
        external_uid= in.readString();
        amount = in.readFloat();
    }

    public String getAccount_id() {
        return account_id;
    }

    public Float getAmount() {
        return amount;
    }

    public String getBic() {
        return bic;
    }

    public String getExternal_uid() {
        return external_uid;
    }

    public String getIban() {
        return iban;
    }

    public String getRecipient() {
        return recipient;
    }

    /**
     * True when the IBAN has at least one non-blank character; "" and "  " both give false.
     */
    public  Boolean hasIban(){
        if(iban.trim().equals(""))
            return false;
        else
            return true;
    }

    public String getSubject() {
        return subject;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setExternal_uid(String external_uid) {
        this.external_uid = external_uid;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recipient);
        dest.writeString(iban);
        dest.writeString(bic);
        dest.writeString(subject);
        dest.writeString(account_id);
        dest.writeString(external_uid);
        // The Float is unboxed here, so amount has to be non-null whenever the object is
        // parcelled.
        dest.writeFloat(amount);
    }


    /**
     * Android uses this to rebuild Payment objects and arrays from a Parcel.
     */
    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
