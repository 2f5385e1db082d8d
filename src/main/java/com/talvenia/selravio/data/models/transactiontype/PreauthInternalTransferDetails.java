/*
 * Pre-authorization details for an internal transfer. It holds transfer and account IDs, the
 * remote party's BIC, IBAN, name, nick and subject, and receiver and recipient-name strings.
 * getType reports SEPA_CREDIT_TRANSFER_DETAILS, the same tag as SepaCreditTransferDetails and the
 * other pre-authorization classes. getCcSequence is inherited and returns null.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class PreauthInternalTransferDetails extends TransactionType {

    private String internal_transfer_id;
    /**
     * The five remote_* fields are public, so they can be assigned directly as well as through
     * their setters. The other four fields are private.
     */
    public String remote_bic;
    public String remote_iban;
    public String remote_name;
    public String remote_nick;
    public String remote_subject;
    /**
     * This field is named receiver, as in PreauthCreditCardDetails, while InternalTransferDetails
     * calls it recipient. Code that copies between those classes must map one name to the other.
     */
    private String receiver;
    private String recipient_name;
    private String remote_account_id;

    public PreauthInternalTransferDetails() {
    }

    /**
     * Unlike the other one-argument constructors, this one sets remote_subject, not a name.
     */
    public PreauthInternalTransferDetails(String remote_subject) {
        this.remote_subject = remote_subject;
    }

    public String getInternal_transfer_id() {
        return internal_transfer_id;
    }

    public String getReceiver() {
        return receiver;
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

    @Override
    public Type getType() {
        return Type.SEPA_CREDIT_TRANSFER_DETAILS;
    }

    public void setInternal_transfer_id(String internal_transfer_id) {
        this.internal_transfer_id = internal_transfer_id;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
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

}
