/*
 * Holds amount limits and fees read from JSON by Gson as int, and monthly withdrawal counters as
 * Integer. The counters are null when the JSON omits them or sends null, while the int amounts
 * fall back to 0 in that case. The fields carry no @Expose, so only a Gson instance that does not
 * require it fills them.
 */
package com.talvenia.selravio.data.models.slip;

import com.google.gson.annotations.SerializedName;

public class FeesForSlipDTO {

	/**
	 * The Java name feesAmount differs from the JSON key fee_amount; withdrawalsFeeAmount is a
	 * separate value under withdrawals_fee_amount.
	 */
	@SerializedName("fee_amount") private int feesAmount;

	@SerializedName("free_monthly_withdrawals") private Integer freeMonthlyWithdrawals;

	@SerializedName("left_amount") private int leftAmount;

	@SerializedName("max_amount") private int maxAmount;

	@SerializedName("max_monthly_withdrawals") private Integer maxMonthlyWithdrawals;

	@SerializedName("min_amount") private int minAmount;

	@SerializedName("used_monthly_withdrawals") private Integer usedMonthlyWithdrawals;

	@SerializedName("withdrawals_fee_amount") private int withdrawalsFeeAmount;

	public int getFeesAmount() {
		return feesAmount;
	}

	/**
	 * Unboxing a null result into an int throws NullPointerException, so callers check for null
	 * first; the other Integer getters need the same check.
	 */
	public Integer getFreeMonthlyWithdrawals() {
		return freeMonthlyWithdrawals;
	}

	public int getLeftAmount() {
		return leftAmount;
	}

	public int getMaxAmount() {
		return maxAmount;
	}

	public Integer getMaxMonthlyWithdrawals() {
		return maxMonthlyWithdrawals;
	}

	public int getMinAmount() {
		return minAmount;
	}

	public Integer getUsedMonthlyWithdrawals() {
		return usedMonthlyWithdrawals;
	}

	public int getWithdrawalsFeeAmount() {
		return withdrawalsFeeAmount;
	}

	public void setFeesAmount(int feesAmount) {
		this.feesAmount = feesAmount;
	}

	public void setFreeMonthlyWithdrawals(Integer freeMonthlyWithdrawals) {
		this.freeMonthlyWithdrawals = freeMonthlyWithdrawals;
	}

	public void setLeftAmount(int leftAmount) {
		this.leftAmount = leftAmount;
	}

	public void setMaxAmount(int maxAmount) {
		this.maxAmount = maxAmount;
	}

	public void setMaxMonthlyWithdrawals(Integer maxMonthlyWithdrawals) {
		this.maxMonthlyWithdrawals = maxMonthlyWithdrawals;
	}

	public void setMinAmount(int minAmount) {
		this.minAmount = minAmount;
	}

	public void setUsedMonthlyWithdrawals(Integer usedMonthlyWithdrawals) {
		this.usedMonthlyWithdrawals = usedMonthlyWithdrawals;
	}

	public void setWithdrawalsFeeAmount(int withdrawalsFeeAmount) {
		this.withdrawalsFeeAmount = withdrawalsFeeAmount;
	}
}
