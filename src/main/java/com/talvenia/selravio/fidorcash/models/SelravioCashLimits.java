/*
 * Holds the limits of one cash direction: accepted amount range, monthly withdrawal counts,
 * withdrawal fee and remaining amount. The plain fields are filled by
 * SelravioCashRequest.setSelravioCashLimits, and each call overwrites all seven of them.
 */
package com.talvenia.selravio.fidorcash.models;

import java.io.Serializable;

/**
 * Per-kind limits copied from a fees response. Withdrawal counts are Integer, so a null can mean
 * the server sent no value. SelravioCashRequest treats a null freeWithdrawals as unlimited.
 */
public class SelravioCashLimits implements Serializable {
	private Integer freeWithdrawals;
	/**
	 * leftAmount and the fee are long, while the accepted amounts are int. The values are taken
	 * over as the fees response returns them.
	 */
	private long leftAmount;
	private Integer maxWithdrawals;
	/**
	 * Minimum and maximum come from the minAmount and maxAmount of the fees response for this
	 * kind.
	 */
	private int maximumAcceptedAmount;
	private int minimumAcceptedAmount;
	/**
	 * Nullable like the other withdrawal counts, because it is set straight from the monthly
	 * counts of the response.
	 */
	private Integer usedWithdrawals;
	private long withdrawalsFeeAmount;

	public Integer getFreeWithdrawals() {
		return freeWithdrawals;
	}

	public long getLeftAmount() {
		return leftAmount;
	}

	public Integer getMaxWithdrawals() {
		return maxWithdrawals;
	}

	public int getMaximumAcceptedAmount() {
		return maximumAcceptedAmount;
	}

	public int getMinimumAcceptedAmount() {
		return minimumAcceptedAmount;
	}

	public Integer getUsedWithdrawals() {
		return usedWithdrawals;
	}

	public long getWithdrawalsFeeAmount() {
		return withdrawalsFeeAmount;
	}

	public void setFreeWithdrawals(Integer freeWithdrawals) {
		this.freeWithdrawals = freeWithdrawals;
	}

	public void setLeftAmount(long leftAmount) {
		this.leftAmount = leftAmount;
	}

	public void setMaxWithdrawals(Integer maxWithdrawals) {
		this.maxWithdrawals = maxWithdrawals;
	}

	public void setMaximumAcceptedAmount(int maximumAcceptedAmount) {
		this.maximumAcceptedAmount = maximumAcceptedAmount;
	}

	public void setMinimumAcceptedAmount(int minimumAcceptedAmount) {
		this.minimumAcceptedAmount = minimumAcceptedAmount;
	}

	public void setUsedWithdrawals(Integer usedWithdrawals) {
		this.usedWithdrawals = usedWithdrawals;
	}

	public void setWithdrawalsFeeAmount(long withdrawalsFeeAmount) {
		this.withdrawalsFeeAmount = withdrawalsFeeAmount;
	}

}
