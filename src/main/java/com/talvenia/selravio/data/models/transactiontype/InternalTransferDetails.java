/*
 * Flat internal-transfer record of eleven strings with a plain getter and setter for each. They
 * cover the transfer IDs, the remote party (account ID, BIC, IBAN, name, nick and subject), and
 * the sender and recipient values. getType reports INTERNAL_TRANSFER_DETAILS, the same tag as
 * InternalTransferCartDetails, so the tag alone does not say which of the two classes an object
 * is. The one-argument constructor fills only remote_name.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class InternalTransferDetails extends TransactionType {

	/**
	 * internal_transfer_id and sepa_credit_transfer_id are independent fields, and setting one
	 * leaves the other unchanged.
	 */
	private String internal_transfer_id;
	/**
	 * recipient and recipient_name are separate values with separate setters, and neither is
	 * derived from the other.
	 */
	private String recipient;
	private String recipient_name;
	private String remote_account_id;
	private String remote_bic;
	private String remote_iban;
	private String remote_name;
	private String remote_nick;
	private String remote_subject;
	private String sender;
	private String sepa_credit_transfer_id;

	public InternalTransferDetails() {
	}

	/**
	 * Every field except remote_name stays null, so the other getters return null until their
	 * setters run.
	 */
	public InternalTransferDetails(String remote_name) {
		this.remote_name = remote_name;
	}

	public String getInternal_transfer_id() {
		return internal_transfer_id;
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

	/**
	 * The tag stays the same whichever fields are filled.
	 */
	@Override
	public Type getType() {
		return Type.INTERNAL_TRANSFER_DETAILS;
	}

	public void setInternal_transfer_id(String internal_transfer_id) {
		this.internal_transfer_id = internal_transfer_id;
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

}
