/*
 * Carries the type-specific details of a transaction (card, counterparty, affiliate, transfer and
 * top-up values) as a plain holder that can be written to and read from an Android Parcel. Every
 * field except cc_foreign_amount is a string. That one is an int, so it is read and written with
 * readInt and writeInt and defaults to 0 instead of null. The Parcel constructor and writeToParcel
 * process all 36 fields in one fixed order. CREATOR is what readParcelable uses when a
 * TransactionFilteredDetail is rebuilt from a Parcel. TransactionFilteredDetail.convert copies
 * eight of these fields directly into a Transaction and keeps the whole object as Gson JSON.
 */
package com.talvenia.selravio.data.entities.transaction.statistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity of a transaction's detailed information.
 *
 */
public class TransactionTypeDetails implements Parcelable {

    //Credit Card
    private String cc_category;
    /**
     * Of the card fields, convert copies cc_category, cc_merchant_category, cc_merchant_name,
     * cc_type and cc_sequence into dedicated Transaction setters. The foreign-amount fields and
     * cc_authorized_at reach a Transaction only inside the JSON details string.
     */
    private String cc_merchant_category;
    private String cc_merchant_name;
    private String cc_type;
    private String cc_sequence;
    /**
     * The only non-string field. A value that was never set and a real zero both read as 0.
     * Because a primitive is never null, Gson always writes it as a number, even when it is 0.
     */
    private int cc_foreign_amount;
    private String cc_foreign_currency;
    private String cc_foreign_exchange_rate;
    private String cc_authorized_at;

    /**
     * convert copies these three into the Transaction's matching remote fields.
     */
    private String remote_name;
    private String remote_iban;
    private String remote_bic;

    //ID
    private String internal_transfer_id;
    /**
     * From internal_transfer_id to the end of this list, convert copies no field on its own. These
     * values reach a Transaction only inside the Gson JSON string of the whole details object,
     * with their field names as keys.
     */
    private String remote_account_id;

    private String remote_nick;
    private String remote_subject;

    private String receiver;
    private String recipient;
    private String recipient_name;
    private String affiliate_id;
    private String affiliate_name;
    private String affiliate_transaction_type_id;
    private String affiliate_transaction_type_name;
    private String affiliate_transaction_type_category;
    private String sender;
    private String sepa_credit_transfer_id;

    /**
     * Amounts and exchange rates here are strings, like the rest, so this class does no parsing or
     * rounding. Any numeric use must parse them and handle null.
     */
    private String pos_code;
    private String financial_network_code;
    private String destination_country;
    private String destination_currency;
    private String amount_in_destination_currency;
    private String exchange_rate;
    private String fee_transaction_id;
    private String provider;
    private String phone_number;
    private String topup_subject;

    /**
     * Constructor.
     */
    public TransactionTypeDetails() {
    }

    /**
     * Parcelling part.
     */
    public TransactionTypeDetails(Parcel in) {
        // Must mirror writeToParcel value for value. If the order drifts, later reads consume
        // bytes meant for other fields. For example, reading a string where an int was written
        // corrupts every field after it.
        this.cc_category = in.readString();
        this.cc_merchant_category = in.readString();
        this.cc_merchant_name = in.readString();
        this.cc_type = in.readString();
        this.cc_sequence = in.readString();
        // The sixth value is the int. It must be read with readInt here because writeToParcel
        // writes it with writeInt at the same position.
        this.cc_foreign_amount = in.readInt();
        this.cc_foreign_currency = in.readString();
        this.cc_foreign_exchange_rate = in.readString();
        this.cc_authorized_at = in.readString();
        this.remote_name = in.readString();
        this.remote_iban = in.readString();
        this.remote_bic = in.readString();
        this.internal_transfer_id = in.readString();
        this.remote_account_id = in.readString();
        this.remote_nick = in.readString();
        this.remote_subject = in.readString();
        this.receiver = in.readString();
        this.recipient = in.readString();
        this.recipient_name = in.readString();
        this.affiliate_id = in.readString();
        this.affiliate_name = in.readString();
        this.affiliate_transaction_type_id = in.readString();
        this.affiliate_transaction_type_name = in.readString();
        this.affiliate_transaction_type_category = in.readString();
        this.sender = in.readString();
        this.sepa_credit_transfer_id = in.readString();
        this.pos_code = in.readString();
        this.financial_network_code = in.readString();
        this.destination_country = in.readString();
        this.destination_currency = in.readString();
        this.amount_in_destination_currency = in.readString();
        this.exchange_rate = in.readString();
        this.fee_transaction_id = in.readString();
        this.provider = in.readString();
        this.phone_number = in.readString();
        // The last read matches the last write, so the Parcel is left positioned just after this
        // object's values.
        this.topup_subject = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors, only strings and one int.
        return 0;
    }

    /**
     * Getters return the stored values unchanged. Nothing is computed or defaulted, so a field
     * that was never set comes back null.
     */
    public String getAffiliate_id() {
        return affiliate_id;
    }

    public String getAffiliate_name() {
        return affiliate_name;
    }

    public String getAffiliate_transaction_type_category() {
        return affiliate_transaction_type_category;
    }

    public String getAffiliate_transaction_type_id() {
        return affiliate_transaction_type_id;
    }

    public String getAffiliate_transaction_type_name() {
        return affiliate_transaction_type_name;
    }

    public String getAmount_in_destination_currency() {
        return amount_in_destination_currency;
    }

    public String getCc_authorized_at() {
        return cc_authorized_at;
    }

    public String getCc_category() {
        return cc_category;
    }

    /**
     * Returns 0 both when the value was set to 0 and when it was never set.
     */
    public int getCc_foreign_amount() {
        return cc_foreign_amount;
    }

    public String getCc_foreign_currency() {
        return cc_foreign_currency;
    }

    public String getCc_foreign_exchange_rate() {
        return cc_foreign_exchange_rate;
    }

    public String getCc_merchant_category() {
        return cc_merchant_category;
    }

    public String getCc_merchant_name() {
        return cc_merchant_name;
    }

    public String getCc_sequence() {
        return cc_sequence;
    }

    public String getCc_type() {
        return cc_type;
    }

    public String getDestination_country() {
        return destination_country;
    }

    public String getDestination_currency() {
        return destination_currency;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public String getFee_transaction_id() {
        return fee_transaction_id;
    }

    public String getFinancial_network_code() {
        return financial_network_code;
    }

    public String getInternal_transfer_id() {
        return internal_transfer_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPos_code() {
        return pos_code;
    }

    public String getProvider() {
        return provider;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public String getRemote_account_id() {
        return remote_account_id;
    }

    public String getRemote_bic() {
        return remote_bic;
    }

    public String getRemote_iban() {
        return remote_iban;
    }

    public String getRemote_name() {
        return remote_name;
    }

    public String getRemote_nick() {
        return remote_nick;
    }

    public String getRemote_subject() {
        return remote_subject;
    }

    public String getSender() {
        return sender;
    }

    public String getSepa_credit_transfer_id() {
        return sepa_credit_transfer_id;
    }

    public String getTopup_subject() {
        return topup_subject;
    }

    /**
     * Setters only assign. None of them checks format, length or null, so each value, including
     * null, is written to the Parcel and to Gson JSON exactly as given.
     */
    public void setAffiliate_id(String affiliate_id) {
        this.affiliate_id = affiliate_id;
    }

    public void setAffiliate_name(String affiliate_name) {
        this.affiliate_name = affiliate_name;
    }

    public void setAffiliate_transaction_type_category(String affiliate_transaction_type_category) {
        this.affiliate_transaction_type_category = affiliate_transaction_type_category;
    }

    public void setAffiliate_transaction_type_id(String affiliate_transaction_type_id) {
        this.affiliate_transaction_type_id = affiliate_transaction_type_id;
    }

    public void setAffiliate_transaction_type_name(String affiliate_transaction_type_name) {
        this.affiliate_transaction_type_name = affiliate_transaction_type_name;
    }

    public void setAmount_in_destination_currency(String amount_in_destination_currency) {
        this.amount_in_destination_currency = amount_in_destination_currency;
    }

    public void setCc_authorized_at(String cc_authorized_at) {
        this.cc_authorized_at = cc_authorized_at;
    }

    public void setCc_category(String cc_category) {
        this.cc_category = cc_category;
    }

    /**
     * Accepts only whole numbers. A fractional amount must be converted by the caller before it is
     * stored.
     */
    public void setCc_foreign_amount(int cc_foreign_amount) {
        this.cc_foreign_amount = cc_foreign_amount;
    }

    public void setCc_foreign_currency(String cc_foreign_currency) {
        this.cc_foreign_currency = cc_foreign_currency;
    }

    public void setCc_foreign_exchange_rate(String cc_foreign_exchange_rate) {
        this.cc_foreign_exchange_rate = cc_foreign_exchange_rate;
    }

    public void setCc_merchant_category(String cc_merchant_category) {
        this.cc_merchant_category = cc_merchant_category;
    }

    public void setCc_merchant_name(String cc_merchant_name) {
        this.cc_merchant_name = cc_merchant_name;
    }

    public void setCc_sequence(String cc_sequence) {
        this.cc_sequence = cc_sequence;
    }

    public void setCc_type(String cc_type) {
        this.cc_type = cc_type;
    }

    public void setDestination_country(String destination_country) {
        this.destination_country = destination_country;
    }

    public void setDestination_currency(String destination_currency) {
        this.destination_currency = destination_currency;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public void setFee_transaction_id(String fee_transaction_id) {
        this.fee_transaction_id = fee_transaction_id;
    }

    public void setFinancial_network_code(String financial_network_code) {
        this.financial_network_code = financial_network_code;
    }

    public void setInternal_transfer_id(String internal_transfer_id) {
        this.internal_transfer_id = internal_transfer_id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPos_code(String pos_code) {
        this.pos_code = pos_code;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public void setRemote_account_id(String remote_account_id) {
        this.remote_account_id = remote_account_id;
    }

    public void setRemote_bic(String remote_bic) {
        this.remote_bic = remote_bic;
    }

    public void setRemote_iban(String remote_iban) {
        this.remote_iban = remote_iban;
    }

    public void setRemote_name(String remote_name) {
        this.remote_name = remote_name;
    }

    public void setRemote_nick(String remote_nick) {
        this.remote_nick = remote_nick;
    }

    public void setRemote_subject(String remote_subject) {
        this.remote_subject = remote_subject;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSepa_credit_transfer_id(String sepa_credit_transfer_id) {
        this.sepa_credit_transfer_id = sepa_credit_transfer_id;
    }

    public void setTopup_subject(String topup_subject) {
        this.topup_subject = topup_subject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused because only strings and an int are written. writeString stores a marker
        // for null that readString turns back into null, so unset fields stay null after a round
        // trip.
        dest.writeString(this.cc_category);
        dest.writeString(this.cc_merchant_category);
        dest.writeString(this.cc_merchant_name);
        dest.writeString(this.cc_type);
        dest.writeString(this.cc_sequence);
        // Written with writeInt so it matches the readInt at the sixth position of the Parcel
        // constructor.
        dest.writeInt(this.cc_foreign_amount);
        dest.writeString(this.cc_foreign_currency);
        dest.writeString(this.cc_foreign_exchange_rate);
        dest.writeString(this.cc_authorized_at);
        dest.writeString(this.remote_name);
        dest.writeString(this.remote_iban);
        dest.writeString(this.remote_bic);
        dest.writeString(this.internal_transfer_id);
        dest.writeString(this.remote_account_id);
        dest.writeString(this.remote_nick);
        dest.writeString(this.remote_subject);
        dest.writeString(this.receiver);
        dest.writeString(this.recipient);
        dest.writeString(this.recipient_name);
        dest.writeString(this.affiliate_id);
        dest.writeString(this.affiliate_name);
        dest.writeString(this.affiliate_transaction_type_id);
        dest.writeString(this.affiliate_transaction_type_name);
        dest.writeString(this.affiliate_transaction_type_category);
        dest.writeString(this.sender);
        dest.writeString(this.sepa_credit_transfer_id);
        dest.writeString(this.pos_code);
        dest.writeString(this.financial_network_code);
        dest.writeString(this.destination_country);
        dest.writeString(this.destination_currency);
        dest.writeString(this.amount_in_destination_currency);
        dest.writeString(this.exchange_rate);
        dest.writeString(this.fee_transaction_id);
        dest.writeString(this.provider);
        dest.writeString(this.phone_number);
        // A new field must be appended here and read at the same position in the Parcel
        // constructor.
        dest.writeString(this.topup_subject);
    }

    /**
     * Parcelling part.
     */
    public static final Parcelable.Creator<TransactionTypeDetails> CREATOR =
            new Parcelable.Creator<TransactionTypeDetails>() {

                //Instantiate the object from Parcel.
                @Override
                public TransactionTypeDetails createFromParcel(Parcel dest) {
                    // The parameter named dest is the Parcel being read. The Parcel constructor
                    // consumes exactly the values that writeToParcel wrote.
                    return new TransactionTypeDetails(dest);
                }

                @Override
                public TransactionTypeDetails[] newArray(int size) {
                    // Returns an array of nulls of the requested size, which the Parcel code fills
                    // when it reads arrays of this type.
                    return new TransactionTypeDetails[size];
                }
            };

}
