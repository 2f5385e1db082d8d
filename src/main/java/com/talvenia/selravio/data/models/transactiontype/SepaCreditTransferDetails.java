/*
 * SEPA credit transfer details: the remote party's BIC, IBAN and name plus the transfer ID, all
 * private strings behind getters and setters. getType reports SEPA_CREDIT_TRANSFER_DETAILS, a tag
 * the three Preauth classes share, so the tag alone does not identify this class.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class SepaCreditTransferDetails extends TransactionType {

	private String remote_bic;
	private String remote_iban;
	private String remote_name;
	private String sepa_credit_transfer_id;

	public SepaCreditTransferDetails() {
	}

	/**
	 * Sets only remote_name; the BIC, IBAN and ID stay null.
	 */
	public SepaCreditTransferDetails(String remote_name) {
		this.remote_name = remote_name;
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

	public String getSepa_credit_transfer_id() {
		return sepa_credit_transfer_id;
	}

	@Override
	public Type getType() {
		return Type.SEPA_CREDIT_TRANSFER_DETAILS;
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

	public void setSepa_credit_transfer_id(String sepa_credit_transfer_id) {
		this.sepa_credit_transfer_id = sepa_credit_transfer_id;
	}

}
