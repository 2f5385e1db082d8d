/*
 * Carries the state of one cash flow and is Serializable: amount, fee, currency, barcode, expiry,
 * slip id, selected store, the store list, and separate pay-in and pay-out limits.
 * setSelravioCashLimits picks the limits object by kind, creates it on first use and overwrites
 * every field from a fees response, so a second call for the same kind replaces the values in the
 * same object. hasInfiniteFreeWithdrawals reads only the cash-out limits.
 */
package com.talvenia.selravio.fidorcash.models;

import com.talvenia.selravio.data.models.slip.FeesForSlipDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SelravioCashRequest implements Serializable {
	private int amount;
	private String barcodeCodeEan13;
	private String barcodeCodeImage;
	private String currency;
	private boolean currentLocation;
	private Date expiresAt;
	private int fee;
	private CashKind kind;
	private SelravioCashLimits limitsCashIn;
	private SelravioCashLimits limitsCashOut;
	private String slipId;
	private StoreMap storeFromList;
	private List<StoreMap> storeMapList;

	public int getAmount() {
		return amount;
	}

	public String getBarcodeCodeEan13() {
		return barcodeCodeEan13;
	}

	public String getBarcodeCodeImage() {
		return barcodeCodeImage;
	}

	public String getCurrency() {
		return currency;
	}

	public Date getExpiresAt() {
		return expiresAt;
	}

	public int getFee() {
		return fee;
	}

	public CashKind getKind() {
		return kind;
	}

	public SelravioCashLimits getLimitsCashIn() {
		return limitsCashIn;
	}

	public SelravioCashLimits getLimitsCashOut() {
		return limitsCashOut;
	}

	public String getSlipId() {
		return slipId;
	}

	public StoreMap getStoreFromList() {
		return storeFromList;
	}

	public List<StoreMap> getStoreMapList() {
		return storeMapList;
	}

	/**
	 * Throws NullPointerException when no cash-out limits have been set, for example when only
	 * PAY_IN limits were loaded.
	 */
	public boolean hasInfiniteFreeWithdrawals() {
		return getLimitsCashOut().getFreeWithdrawals() == null;
	}

	public boolean isCurrentLocation() {
		return currentLocation;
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

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCurrentLocation(boolean currentLocation) {
		this.currentLocation = currentLocation;
	}

	public void setExpiresAt(Date expiresAt) {
		this.expiresAt = expiresAt;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

	/**
	 * Any kind other than PAY_IN, null included, fills the cash-out limits.
	 */
	public void setSelravioCashLimits(CashKind cashKind, FeesForSlipDTO result) {
		if (cashKind == CashKind.PAY_IN) {
			// Creates the object only when it is missing, so a reference obtained earlier through
			// getLimitsCashIn sees the new values.
			if (getLimitsCashIn() == null) {
				setLimitsCashIn(new SelravioCashLimits());
			}
			getLimitsCashIn().setMinimumAcceptedAmount(result.getMinAmount());
			getLimitsCashIn().setMaximumAcceptedAmount(result.getMaxAmount());
			getLimitsCashIn().setFreeWithdrawals(
					result.getFreeMonthlyWithdrawals());
			getLimitsCashIn().setUsedWithdrawals(
					result.getUsedMonthlyWithdrawals());
			getLimitsCashIn()
					.setMaxWithdrawals(result.getMaxMonthlyWithdrawals());
			getLimitsCashIn().setWithdrawalsFeeAmount(
					result.getWithdrawalsFeeAmount());
			getLimitsCashIn().setLeftAmount(result.getLeftAmount());
		} else {
			if (getLimitsCashOut() == null) {
				setLimitsCashOut(new SelravioCashLimits());
			}
			getLimitsCashOut().setMinimumAcceptedAmount(result.getMinAmount());
			getLimitsCashOut().setMaximumAcceptedAmount(result.getMaxAmount());
			getLimitsCashOut().setFreeWithdrawals(
					result.getFreeMonthlyWithdrawals());
			getLimitsCashOut().setUsedWithdrawals(
					result.getUsedMonthlyWithdrawals());
			getLimitsCashOut().setMaxWithdrawals(
					result.getMaxMonthlyWithdrawals());
			getLimitsCashOut().setWithdrawalsFeeAmount(
					result.getWithdrawalsFeeAmount());
			getLimitsCashOut().setLeftAmount(result.getLeftAmount());
		}
	}

	public void setKind(CashKind kind) {
		this.kind = kind;
	}

	public void setLimitsCashIn(SelravioCashLimits limitsCashIn) {
		this.limitsCashIn = limitsCashIn;
	}

	public void setLimitsCashOut(SelravioCashLimits limitsCashOut) {
		this.limitsCashOut = limitsCashOut;
	}

	public void setSlipId(String slipId) {
		this.slipId = slipId;
	}

	public void setStoreFromList(StoreMap storeFromList) {
		this.storeFromList = storeFromList;
	}

	public void setStoreMapList(List<StoreMap> storeMapList) {
		this.storeMapList = storeMapList;
	}

	/**
	 * The string of each constant is the kind value sent to the server; the controller passes
	 * kind() as the first argument of its fee request.
	 */
	public static enum CashKind {
		PAY_IN("pay_in"), PAY_OUT("pay_out");
		private String kind;

		CashKind(String kind) {
			this.kind = kind;
		}

		/**
		 * Matches exactly and with case, so any other string, "PAY_IN" included, maps to PAY_OUT,
		 * and null throws NullPointerException. This differs from the controller's title check,
		 * which ignores case.
		 */
		public static CashKind transform(String kind) {
			return kind.equals(PAY_IN.kind()) ? PAY_IN : PAY_OUT;
		}

		public String kind() {
			return kind;
		}
	}

}
