/*
 * Holds one filtered transaction as text fields plus a nested TransactionTypeDetails, and moves it
 * between three forms: an Android Parcel, Gson-generated JSON, and a Transaction model. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, with the nested
 * details handled last as a Parcelable. Both the Parcel constructor and getJSON rebuild
 * rawResponse from Gson's output for the whole object, so after either call it holds the JSON of
 * the fields at that moment. convert copies the flat fields and part of the details into a new
 * Transaction.
 */
package com.talvenia.selravio.data.entities.transaction.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvenia.selravio.data.models.transaction.Transaction;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;

/**
 * Entity of a filtered transaction.
 *
 */
public class TransactionFilteredDetail implements Parcelable {

    /**
     * Last JSON that Gson produced for this object. It is never written to the Parcel; the Parcel
     * constructor rebuilds it instead. The getter is private and the setter public, so outside
     * code can replace the value but only getJSON reads it.
     */
    private String rawResponse;
    /**
     * Every value of the transaction itself is kept as a string, amount included, and convert
     * parses amount into a long. Gson uses each field's own name as its JSON key, so renaming a
     * field changes the keys that getJSON produces.
     */
    private String id;
    private String account_id;
    private String transaction_type;
    private String subject;
    private String amount;
    private String booking_code;
    private String return_transaction_id;
    private String booking_date;
    private String value_date;
    private String created_at;
    private String updated_at;
    private String currency;
    private TransactionTypeDetails transaction_type_details;

    /**
     * Constructor.
     */
    public TransactionFilteredDetail() {
    }

    /**
     * Parcelling part.
     */
    public TransactionFilteredDetail(Parcel in) {
        // Reads follow exactly the order that writeToParcel writes. Adding, removing or reordering
        // a field on one side but not the other shifts every later value into the wrong field. A
        // null written with writeString comes back here as null.
        this.id = in.readString();
        this.account_id = in.readString();
        this.transaction_type = in.readString();
        this.subject = in.readString();
        this.amount = in.readString();
        this.booking_code = in.readString();
        this.return_transaction_id = in.readString();
        this.booking_date = in.readString();
        this.value_date = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.currency = in.readString();
        // Uses the class loader of this object's class so the framework can find
        // TransactionTypeDetails and its CREATOR. A null written by writeParcelable is read back
        // as null.
        this.transaction_type_details = in.readParcelable(getClass().getClassLoader());

        // rawResponse is still null at this point, and Gson leaves out null fields by default, so
        // the stored JSON holds only the values just read.
        setRawResponse(new Gson().toJson(this));
    }

    private String getRawResponse() {
        return rawResponse;
    }

    /**
     * Converts this entity into a Transaction.
     */
    public Transaction convert() {
        Transaction transaction = new Transaction();

        transaction.setId(getId());
        transaction.setSubject(getSubject());
        transaction.setTransaction_type(getTransaction_type());
        transaction.setCurrency(getCurrency());
        // Long.valueOf accepts only a plain integer string. For example, "1250" becomes 1250L, but
        // a null, an empty string or "12.50" throws NumberFormatException out of convert before
        // the remaining fields are set.
        transaction.setAmount(Long.valueOf(getAmount()));
        transaction.setAccount_id(getAccount_id());
        transaction.setBooking_code(getBooking_code());
        transaction.setCreated_at(getCreated_at());
        transaction.setUpdated_at(getUpdated_at());
        transaction.setBooking_date(getBooking_date());
        transaction.setValue_date(getValue_date());

        TransactionTypeDetails typeDetails = getTransaction_type_details();

        // Without details, this method sets none of the remote fields, the card fields or the
        // details string on the Transaction.
        if (typeDetails != null) {
            //Basic Info
            transaction.setRemote_iban(typeDetails.getRemote_iban());
            transaction.setRemote_bic(typeDetails.getRemote_bic());
            transaction.setRemote_name(typeDetails.getRemote_name());
            //Credit Card
            transaction.setCc_category(typeDetails.getCc_category());
            transaction.setCc_merchant_category(typeDetails.getCc_merchant_category());
            transaction.setCc_merchant_name(typeDetails.getCc_merchant_name());
            transaction.setCc_type(typeDetails.getCc_type());
            transaction.setCc_sequence(typeDetails.getCc_sequence());
            //Complex object
            transaction.setTransaction_type_details(new Gson().toJson(typeDetails));
        }

        return transaction;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getBooking_code() {
        return booking_code;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this object as a JSONObject.
     *
     * @return JSONObject of this model.
     */
    public JSONObject getJSON() {
        // Rebuilt on every call so the result reflects the current fields. The previous
        // rawResponse value is cleared first so Gson leaves it out of the new JSON.
        setRawResponse(null);
        setRawResponse(new Gson().toJson(this));

        // Returns null instead of an empty JSONObject when Gson produced no text.
        if (getRawResponse() == null || getRawResponse().isEmpty())
            return null;

        JSONObject result = null;

        try {
            // Gson's output is parsed again with org.json. On a JSONException the error is logged
            // and the method returns null, so callers must handle a null result.
            result = new JSONObject(getRawResponse());
        } catch (JSONException e) {
            DebugLog.error(TransactionFilteredDetail.class.getSimpleName(), e.toString());
        }

        return result;
    }

    public String getReturn_transaction_id() {
        return return_transaction_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    /**
     * Returns the nested object containing the transaction type details.
     *
     * @return TransactionTypeDetails.
     */
    public TransactionTypeDetails getTransaction_type_details() {
        return transaction_type_details;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getValue_date() {
        return value_date;
    }

    //----------------------------------------------------//
    //------------------- SETTERS  -----------------------//
    //----------------------------------------------------//

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBooking_code(String booking_code) {
        this.booking_code = booking_code;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public void setReturn_transaction_id(String return_transaction_id) {
        this.return_transaction_id = return_transaction_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    /**
     * Sets the nested object containing the transaction type details.
     *
     * @param transaction_type_details TransactionTypeDetails.
     */
    public void setTransaction_type_details(TransactionTypeDetails transaction_type_details) {
        this.transaction_type_details = transaction_type_details;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    //----------------------------------------------------//
    //------------------- PARCELLING --------------------//
    //----------------------------------------------------//

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors, only strings and a nested Parcelable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rawResponse is deliberately not written. The Parcel constructor rebuilds it, so any new
        // field must be written here and read there at the same position.
        dest.writeString(this.id);
        dest.writeString(this.account_id);
        dest.writeString(this.transaction_type);
        dest.writeString(this.subject);
        dest.writeString(this.amount);
        dest.writeString(this.booking_code);
        dest.writeString(this.return_transaction_id);
        dest.writeString(this.booking_date);
        dest.writeString(this.value_date);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.currency);
        // Goes last and must stay last, matching the read order. writeParcelable records the
        // concrete class name before the object's own values, so readParcelable can find its
        // CREATOR.
        dest.writeParcelable(this.transaction_type_details, flags);
    }

    /**
     * Parcelling part.
     */
    public static final Parcelable.Creator<TransactionFilteredDetail> CREATOR =
            new Parcelable.Creator<TransactionFilteredDetail>() {

                //Instantiate the object from Parcel.
                @Override
                public TransactionFilteredDetail createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which also rebuilds rawResponse from
                    // the values it reads.
                    return new TransactionFilteredDetail(source);
                }

                @Override
                public TransactionFilteredDetail[] newArray(int size) {
                    // Returns an array of nulls of the requested size, for the Parcel code to
                    // fill.
                    return new TransactionFilteredDetail[size];
                }
            };
}
