package com.talvenia.selravio.data.models.bonus;

/**
 * Possible reasons why it's not possible to book a reward.
 */
public enum BookableStatus {
    /**
     * Only BOOKABLE allows booking; every other value names a reason it is refused.
     */
    BOOKABLE,

    NO_BOOKABLE_NO_KYC,

    NO_BOOKABLE_KYC_PENDING,

    NO_BOOKABLE_UNUSED_ATM,

    NO_BOOKABLE_MONTHLY_LIMIT,

    NO_BOOKABLE_INSUFFICIENT_MB,

    NO_BOOKABLE_OTHER_REASON
}
