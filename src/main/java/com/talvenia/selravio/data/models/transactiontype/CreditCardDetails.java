/*
 * Card transaction details held as flat strings plus one long amount. getType reports
 * CREDIT_CARD_DETAILS. The class overrides getCcSequence so that callers holding only a
 * TransactionType can read the card sequence, and getCc_sequence returns the same field. The
 * one-argument constructor sets only the merchant name and leaves every other field null or 0.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class CreditCardDetails extends TransactionType {

	private String cc_authorized_at;
	private String cc_category;
	/**
	 * This is a primitive long, so it reads 0 when it was never set, and an absent amount cannot
	 * be told apart from a zero amount.
	 */
	private long cc_foreign_amount;
	private String cc_foreign_currency;
	/**
	 * The rate is kept as a String, so this class does no arithmetic or rounding on it.
	 */
	private String cc_foreign_exchange_rate;
	private String cc_merchant_category;
	private String cc_merchant_name;
	private String cc_sequence;
	private String cc_type;
	private String recipient_name;

	public CreditCardDetails() {
	}

	public CreditCardDetails(String cc_merchant_name) {
		this.cc_merchant_name = cc_merchant_name;
	}

	/**
	 * Overrides the base method, which returns null. Here it exposes cc_sequence through the
	 * common TransactionType API.
	 */
	@Override
	public String getCcSequence() {
		return cc_sequence;
	}

	public String getCc_authorized_at() {
		return cc_authorized_at;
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

	/**
	 * Alias of getCc_merchant_name: both read cc_merchant_name, so one call to setCc_merchant_name
	 * changes the result of both.
	 */
	public String getMerchant_name() {
		return cc_merchant_name;
	}

	public String getRecipient_name() {
		return recipient_name;
	}

	@Override
	public Type getType() {
		return Type.CREDIT_CARD_DETAILS;
	}

	public void setCc_authorized_at(String cc_authorized_at) {
		this.cc_authorized_at = cc_authorized_at;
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

	public void setRecipient_name(String recipient_name) {
		this.recipient_name = recipient_name;
	}

}
