/*
 * Maps each badge kind to the lower-case key used for it in string form. fromString scans all
 * values for an exact, case-sensitive match and returns null for an unknown or null key, and
 * toString returns the key.
 */
package com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges;

public enum BadgeType {
    REGISTRATION("registration"),
    KYC_FULL("kyc_full"),
    FIRST_MASTER_CARD_TRANSACTION("first_master_card_transaction"),
    MONTHLY_INCOME("monthly_income"),
    REFERRAL("referral"),
    AMAZON_1("amazon_step_1"),
    AMAZON_2("amazon_step_2"),
    AMAZON_3("amazon_step_3"),
    INSTALLMENT_LOAN("installment_loan"),
    EMERGENCY_MONEY("emergency_money"),
    APPLE_PAY("apple_pay");

    private final String name;

    BadgeType(String name) {
        this.name = name;
    }

    public static BadgeType fromString(final String type) {
        for (BadgeType value : values()) {
            if (value.name.equals(type)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
