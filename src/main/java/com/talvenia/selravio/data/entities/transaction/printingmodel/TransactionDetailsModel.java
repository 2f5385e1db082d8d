/*
 * Parcelable holder for one transaction's display and printing data. Most of its string fields are
 * set by TransactionDetailsModelMapper, and a participants object is built later from the
 * customer's account. Parcel round trips go through writeToParcel and readFromParcel, which must
 * visit the same fields in the same order with the same types; otherwise every later field is read
 * into the wrong slot. The participants field is not parcelled, so a copy recreated through
 * CREATOR has null participants until setParticipants is called again.
 */
package com.talvenia.selravio.data.entities.transaction.printingmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;

import java.util.Locale;

public class TransactionDetailsModel implements Parcelable {

    /**
     * Built only by setParticipants. It is null until then and is not carried across a Parcel.
     */
    private TransactionParticipants participants;
    /**
     * created_at holds the raw timestamp, while createdAt, declared below, holds the formatted
     * text set by the mapper; the two are kept and parcelled separately.
     */
    private String created_at, booking_date, p2p_recipient, remote_nick, updatet_at;
    private String transaction_id , title ,currency , cc_sequence , cc_type ;
    private String cc_foreign_currency, cc_foreign_exchange_rate , cc_merchant_category, cc_category;
    /**
     * Stored as a long and written with writeLong, unlike the other cc_ fields, which are strings.
     */
    private long cc_foreign_amount;
    private boolean is_preauth;

    /**
     * amount holds the text produced by the mapper, not a number, so any arithmetic on it needs
     * parsing first.
     */
    private String id, headerJson, detailsJson, amount, subtitle, type, createdAt, valueDate, subject;
    /**
     * ownIban and portfolio are not set by TransactionDetailsModelMapper; they stay null unless
     * set directly or restored from a Parcel.
     */
    private String txName, txIBAN, txBIC, cc_merchant_name, ownIban, portfolio;
    private String displayType;

    public TransactionDetailsModel() {
    }

    public TransactionDetailsModel(Parcel in) {
        readFromParcel(in);
    }

    public String getAmount() {
        return amount;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public String getCc_category() {
        return cc_category;
    }

    public long getCc_foreign_amount() {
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

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDetailsJson() {
        return detailsJson;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getHeaderJson() {
        return headerJson;
    }

    public String getId() {
        return id;
    }

    public String getOwnIban() {
        return ownIban;
    }

    public String getP2p_recipient() {
        return p2p_recipient;
    }

    public TransactionParticipants getParticipants() {
        return participants;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public String getRemote_nick() {
        return remote_nick;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTxBIC() {
        return txBIC;
    }

    public String getTxIBAN() {
        return txIBAN;
    }

    public String getTxName() {
        return txName;
    }

    public String getType() {
        return type;
    }

    public String getUpdatet_at() {
        return updatet_at;
    }

    public String getValueDate() {
        return valueDate;
    }

    /**
     * A null type counts as neither payin nor payout. Only the exact strings sepa_payin and payout
     * match.
     */
    public boolean isSEPAPayin() {
        return getType() != null && getType().equals("sepa_payin");
    }

    public boolean isSEPAPayout() {
        return getType() != null && getType().equals("payout");
    }

    public boolean is_preauth() {
        return is_preauth;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public void setCc_category(String cc_category) {
        this.cc_category = cc_category;
    }

    public void setCc_foreign_amount(long cc_foreign_amount) {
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

    /**
     * Package-private, like setSubtitle and setValueDate, so only code in this package, such as
     * the mapper, can set these formatted fields.
     */
    void setCreadAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetailsJson(String detailsJson) {
        this.detailsJson = detailsJson;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setHeaderJson(String headerJson) {
        this.headerJson = headerJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_preauth(boolean is_preauth) {
        this.is_preauth = is_preauth;
    }

    public void setOwnIban(String ownIban) {
        this.ownIban = ownIban;
    }

    public void setP2p_recipient(String p2p_recipient) {
        this.p2p_recipient = p2p_recipient;
    }

    /**
     * Chooses the direction through isSEPAPayin, so setType must be called first. For a type of
     * sepa_payin, the counterparty (txName, txIBAN, txBIC) is the sender and the customer's own
     * account is the recipient. For any other type, including null, the customer's account sends
     * and the counterparty receives. Only a sender BIC is passed, so no recipient BIC is kept.
     */
    public void setParticipants(Account account, Customer customer) {
        // The customer's name is the first name and the last name separated by one space,
        // formatted with the device's default locale.
        String customerName = String.format(Locale.getDefault(), "%s %s", customer.getFirst_name(), customer.getLast_name());
        String sendersName = isSEPAPayin() ? getTxName() : customerName;
        String sendersIban = isSEPAPayin() ? getTxIBAN() : account.getIban();
        String sendersBic = isSEPAPayin() ? getTxBIC() : account.getBic();
        String recipientsName = isSEPAPayin() ? customerName : getTxName();
        String recipientsIban = isSEPAPayin() ? account.getIban() : getTxIBAN();
        participants = new TransactionParticipants(sendersName, sendersIban, sendersBic, recipientsName, recipientsIban);
    }

    public void setPortFolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public void setRemote_nick(String remote_nick) {
        this.remote_nick = remote_nick;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTxBIC(String txBIC) {
        this.txBIC = txBIC;
    }

    public void setTxIBAN(String txIBAN) {
        this.txIBAN = txIBAN;
    }

    public void setTxName(String txName) {
        this.txName = txName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatet_at(String updatet_at) {
        this.updatet_at = updatet_at;
    }

    void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror writeToParcel field for field, because a Parcel carries no field names, only
     * positions.
     */
    private void readFromParcel(Parcel in) {
        id = in.readString();
        headerJson = in.readString();
        detailsJson = in.readString();
        amount = in.readString();
        subtitle = in.readString();
        type = in.readString();
        createdAt = in.readString();
        valueDate = in.readString();
        subject = in.readString();
        txName = in.readString();
        txIBAN = in.readString();
        txBIC = in.readString();
        cc_merchant_name = in.readString();
        created_at = in.readString();
        booking_date = in.readString();
        remote_nick = in.readString();
        p2p_recipient = in.readString();
        updatet_at = in.readString();
        transaction_id = in.readString();
        title = in.readString();
        currency = in.readString();
        cc_sequence = in.readString();
        cc_type = in.readString();
        cc_foreign_currency = in.readString();
        cc_foreign_exchange_rate = in.readString();
        cc_merchant_category = in.readString();
        cc_foreign_amount = in.readLong();
        // The boolean travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        is_preauth = in.readByte() != 0;
        displayType = in.readString();
        cc_category = in.readString();
        ownIban = in.readString();
        portfolio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(headerJson);
        dest.writeString(detailsJson);
        dest.writeString(amount);
        dest.writeString(subtitle);
        dest.writeString(type);
        dest.writeString(createdAt);
        dest.writeString(valueDate);
        dest.writeString(subject);
        dest.writeString(txName);
        dest.writeString(txIBAN);
        dest.writeString(txBIC);
        dest.writeString(cc_merchant_name);
        dest.writeString(created_at);
        dest.writeString(booking_date);
        dest.writeString(remote_nick);
        dest.writeString(p2p_recipient);
        dest.writeString(updatet_at);
        dest.writeString(transaction_id);
        dest.writeString(title);
        dest.writeString(currency);
        dest.writeString(cc_sequence);
        dest.writeString(cc_type);
        dest.writeString(cc_foreign_currency);
        dest.writeString(cc_foreign_exchange_rate);
        dest.writeString(cc_merchant_category);
        dest.writeLong(cc_foreign_amount);
        dest.writeByte((byte) (is_preauth ? 1 : 0));
        dest.writeString(displayType);
        dest.writeString(cc_category);
        dest.writeString(ownIban);
        dest.writeString(portfolio);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel through the Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<TransactionDetailsModel> CREATOR = new Parcelable.Creator<TransactionDetailsModel>() {
        @Override
        public TransactionDetailsModel createFromParcel(Parcel in) {
            return new TransactionDetailsModel(in);
        }

        @Override
        public TransactionDetailsModel[] newArray(int size) {
            return new TransactionDetailsModel[size];
        }
    };

}
