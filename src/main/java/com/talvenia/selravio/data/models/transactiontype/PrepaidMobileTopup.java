/*
 * Mobile top-up details: phone number, provider and a subject line as strings, tagged
 * PREPAID_MOBILE_TOPUP. There is no explicit constructor, so only the implicit no-argument one
 * exists and every field starts null.
 */
package com.talvenia.selravio.data.models.transactiontype;

public class PrepaidMobileTopup extends TransactionType {

	private String phone_number;
	private String provider;
	private String topup_subject;

	public String getPhone_number() {
		return phone_number;
	}

	public String getProvider() {
		return provider;
	}

	public String getTopup_subject() {
		return topup_subject;
	}

	@Override
	public Type getType() {
		return Type.PREPAID_MOBILE_TOPUP;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setTopup_subject(String topup_subject) {
		this.topup_subject = topup_subject;
	}

}
