/*
 * Internal transfer request that adds a receiver, a recipient name and a nickname to the inherited
 * PostTransfer fields, and can travel through a Parcel. Writing and reading follow the same
 * seven-field order.
 */
package com.talvenia.selravio.data.entities.transfer;

import android.os.Parcel;
import android.os.Parcelable;

public class PostInternalTransfer extends PostTransfer implements Parcelable {

    private String recipient_name;

    /**
     * Public as well as settable, so it can be assigned directly or through setReceiver.
     */
    public String receiver;

    private String nick_name;

    /**
     * Leaves every field at its default; callers set the values afterwards.
     */
    public PostInternalTransfer() {

    }

    public PostInternalTransfer(Parcel in) {
        readFromParcel(in);
    }


    /**
     * Must mirror writeToParcel exactly: account_id, external_uid, amount as an int, subject,
     * receiver, recipient_name, nick_name.
     */
    private void readFromParcel(Parcel in) {
        account_id = in.readString();
        external_uid = in.readString();
        amount = in.readInt();
        subject = in.readString();
        receiver = in.readString();
        recipient_name = in.readString();
        nick_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account_id);
        dest.writeString(external_uid);
        dest.writeInt(amount);
        dest.writeString(subject);
        dest.writeString(receiver);
        dest.writeString(recipient_name);
        dest.writeString(nick_name);
    }

    /**
     * Android calls this to rebuild instances, delegating to the Parcel constructor.
     */
    public static final Creator<PostInternalTransfer> CREATOR = new Creator<PostInternalTransfer>() {
        @Override
        public PostInternalTransfer createFromParcel(Parcel in) {
            return new PostInternalTransfer(in);
        }

        @Override
        public PostInternalTransfer[] newArray(int size) {
            return new PostInternalTransfer[size];
        }
    };

    public String getNick_name() {
        return nick_name;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }
}
