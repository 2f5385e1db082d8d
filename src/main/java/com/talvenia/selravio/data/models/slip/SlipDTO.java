/*
 * Gson model for one slip as received in JSON: amount as int, barcode strings, currency, kind, id
 * and four timestamps that Gson turns into java.util.Date. How dates are parsed depends on the
 * date format set on the Gson instance, and a value it cannot parse makes deserialization fail.
 * The fields carry no @Expose, and any key missing from the JSON leaves its field null, or 0 for
 * amount.
 */
package com.talvenia.selravio.data.models.slip;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SlipDTO {

	/**
	 * A primitive int, so a missing amount key reads as 0; the currency it is counted in arrives
	 * separately in the currency string.
	 */
	@SerializedName("amount") private int amount;

	/**
	 * The Java names insert Code into the JSON keys barcode_ean13 and barcode_image.
	 */
	@SerializedName("barcode_ean13") private String barcodeCodeEan13;

	@SerializedName("barcode_image") private String barcodeCodeImage;

	@SerializedName("created_at") private Date createdAt;

	@SerializedName("currency") private String currency;

	@SerializedName("expires_at") private Date expiresAt;

	@SerializedName("id") private String id;

	@SerializedName("kind") private String kind;

	/**
	 * transitionedAt and updatedAt stay null whenever the JSON omits them, so callers check every
	 * Date getter for null before use.
	 */
	@SerializedName("transitioned_at") private Date transitionedAt;

	@SerializedName("updated_at") private Date updatedAt;

	public int getAmount() {
		return amount;
	}

	public String getBarcodeCodeEan13() {
		return barcodeCodeEan13;
	}

	public String getBarcodeCodeImage() {
		return barcodeCodeImage;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public String getCurrency() {
		return currency;
	}

	public Date getExpiresAt() {
		return expiresAt;
	}

	public String getId() {
		return id;
	}

	public String getKind() {
		return kind;
	}

	public Date getTransitionedAt() {
		return transitionedAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBarcodeCodeEan13(String barcodeCodeEan13) {
		this.barcodeCodeEan13 = barcodeCodeEan13;
	}

	public void setBarcodeCodeImage(String barcodeCodeImage) {
		this.barcodeCodeImage = barcodeCodeImage;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExpiresAt(Date expiresAt) {
		this.expiresAt = expiresAt;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setTransitionedAt(Date transitionedAt) {
		this.transitionedAt = transitionedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}
}
