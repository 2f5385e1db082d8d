package com.talvenia.selravio.data.entities.limits;

import java.util.Date;

import io.realm.RealmObject;
import unnamed.DateFormatter;

/**
 * This class represents a daily limit entity.
 */
public class LocalTransactionDailyLimit extends RealmObject {
	private int id = 1;
	private int maxLimit = 1000000;
	private int defaultLimit = 100000;
	/**
	 * Field initializers run in order, so this copies defaultLimit's initial 100000; a later
	 * setDefaultLimit does not change it until resetLimit runs.
	 */
	private int customLimit = defaultLimit;
	private int spentToday = 0;
	private Date dateToday = new Date();

	public LocalTransactionDailyLimit() {
		// Empty constructor is required by Realm
	}

	/**
	 * The custom limit starts equal to the given default, so a new day's reset and a fresh
	 * instance begin at the same limit.
	 */
	public LocalTransactionDailyLimit(int maxLimit, int defaultLimit, Date today) {
		this.maxLimit = maxLimit;
		this.defaultLimit = defaultLimit;
		this.customLimit = defaultLimit;
		this.dateToday = today;
	}

	/**
	 * In charge of comparing dates to check if
	 * it is necessary to reset the limits
	 */
	private void checkIsToday(Date today) {
		// Any call dated on another day than dateToday moves dateToday forward and resets both the
		// custom limit and the counter. A past date counts as another day too.
		if (!DateFormatter.isSameDay(today, dateToday)){
			dateToday = today;
			resetLimit();
			resetCounter();
		}
	}

	/**
	 * Confirms a payment and adds its amount to the amount spent today.
	 */
	public int confirmPayment(int amount, Date date) {
		// The date check must come before the addition, or this payment would be added to the
		// previous day's total and then wiped out.
		checkIsToday(date);
		//Add this payment to the amount spent today
		spentToday += amount;
		//Return the amount spent today
		return spentToday;
	}

	/**
	 * @return {@link #customLimit}
	 */
	public int getCustomLimit(Date today) {
		checkIsToday(today);
		return customLimit;
	}

	/**
	 * @return The date the limits currently refer to
	 */
	public Date getDateToday() {
		return dateToday;
	}

	/**
	 * @return {@link #defaultLimit}
	 */
	public int getDefaultLimit() {
		return defaultLimit;
	}

	/**
	 * @return {@link #id}
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return {@link #maxLimit}
	 */
	public int getMaxLimit() {
		return maxLimit;
	}

	/**
	 * @return {@link #spentToday}
	 */
	public int getSpentToday() {
		return spentToday;
	}

	/**
	 * Checks whether the amount still fits into today's custom limit.
	 *
	 * @param amount to spend
	 * @return code to know the limit situation
	 */
	public ResultOperation isAuthorized(int amount, Date today) {
		checkIsToday(today);
		ResultOperation resultCode;
		//Check if the current values fit the limit
		if (spentToday + amount <= customLimit) {
			resultCode = ResultOperation.VALID;
		} else {
			//Declare daily limit reached
			resultCode = ResultOperation.LIMIT_REACHED;
			// The enum constant is shared, so this error value stays on LIMIT_REACHED for every
			// caller until it is set again.
			resultCode.setErrorValue(customLimit);
		}
		return resultCode;
	}

	/**
	 * Reset {@link #customLimit}
	 */
	private void resetLimit() {
		this.customLimit = defaultLimit;
	}

	/**
	 * Reset {@link #spentToday}
	 */
	private void resetCounter() {
		this.spentToday = 0;
	}

	/**
	 * @return ResultOperation to know the operation result
	 */
	public ResultOperation setLimit(int proposedLimit, Date today) {
		checkIsToday(today);
		//Update date when user set the limit
		dateToday = today;
		//Check feasibility of proposed limit
		ResultOperation resultCode;
		// Only the upper bound is checked, so zero or negative limits are accepted as they are.
		if (proposedLimit <= maxLimit) {
			//Apply the limit set by user
			setCustomLimit(proposedLimit);
			resultCode = ResultOperation.VALID;
		} else {
			//Declare the maximum limit was exceeded
			resultCode = ResultOperation.LIMIT_REACHED;
			dateToday = today;
			resultCode.setErrorValue(maxLimit);
		}
		return resultCode;
	}

	/**
	 * @param proposedLimit to set as custom limit
	 */
	private void setCustomLimit(int proposedLimit) {
		customLimit = proposedLimit;
	}

	/**
	 * Set {@link #dateToday}
	 *
	 * @param dateToday to set
	 */
	public void setDateToday(Date dateToday) {
		this.dateToday = dateToday;
	}

	/**
	 * Set {@link #defaultLimit}.
	 */
	public void setDefaultLimit(int defaultLimit) {
		this.defaultLimit = defaultLimit;
	}

	/**
	 * Set {@link #id}
	 *
	 * @param id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Set {@link #maxLimit}.
	 */
	public void setMaxLimit(int maxLimit) {
		this.maxLimit = maxLimit;
	}

	/**
	 * Set {@link #spentToday}
	 *
	 * @param spentToday to set
	 */
	public void setSpentToday(int spentToday) {
		this.spentToday = spentToday;
	}

	/**
	 * Additional enumerate for the return of {@link #setLimit(int, Date)} method.
	 */
	public enum ResultOperation {
		/**
		 * Constants are singletons, so errorValue is global mutable state and not a per-call
		 * result. VALID never gets it set here.
		 */
		VALID, LIMIT_REACHED;

		private int errorValue = 0;

		public int getErrorValue() {
			return errorValue;
		}

		public void setErrorValue(int errorValue) {
			this.errorValue = errorValue;
		}
	}
}
