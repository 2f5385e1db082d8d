package com.talvenia.selravio.fidorcash.validators;

/**
 * Checks an amount against a minimum and a maximum amount.
 */
public class AmountValidator {
    public enum Result {
        LESS_THAN_MINIMUM,
        MORE_THAN_MAXIMUM,
        VALID
    }

    public final int maxAmount;
    public final int minAmount;

    /**
     * Limits are inclusive and not checked against each other; with min above max every amount
     * fails.
     */
    public AmountValidator(int minAmount, int maxAmount) {
        this.maxAmount = maxAmount;
        this.minAmount = minAmount;
    }

    /**
     * Validates the amount provided against the limits
     */
    public Result validate(int amount) {
        Result result = Result.VALID;

        // The minimum is tested first, so an amount that breaks both limits reports
        // LESS_THAN_MINIMUM.
        if (amount < minAmount) {
            result = Result.LESS_THAN_MINIMUM;
        } else if (amount > maxAmount) {
            result = Result.MORE_THAN_MAXIMUM;
        }

        return result;
    }
}
