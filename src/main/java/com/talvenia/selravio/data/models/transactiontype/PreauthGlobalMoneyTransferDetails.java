/*
 * Pre-authorization details for a cross-currency transfer: destination country and currency, the
 * amount in that currency, an exchange rate and a fee transaction ID. Amounts and rates are
 * strings, so this class computes no conversion. getType reports SEPA_CREDIT_TRANSFER_DETAILS.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class PreauthGlobalMoneyTransferDetails extends TransactionType {

	/**
	 * Three fields are public and two are private, so the amount, the rate and the fee ID can also
	 * be set without their setters.
	 */
	public String amount_in_destination_currency;
	private String destination_country;
	private String destination_currency;
	public String exchange_rate;
	public String fee_transaction_id;

	public PreauthGlobalMoneyTransferDetails() {
	}

	/**
	 * Sets only destination_country; the currency, amount and rate stay null.
	 */
	public PreauthGlobalMoneyTransferDetails(String destination_country) {
		this.destination_country = destination_country;
	}

	public String getAmount_in_destination_currency() {
		return amount_in_destination_currency;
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

	@Override
	public Type getType() {
		return Type.SEPA_CREDIT_TRANSFER_DETAILS;
	}

	public void setAmount_in_destination_currency(String amount_in_destination_currency) {
		this.amount_in_destination_currency = amount_in_destination_currency;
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

}
