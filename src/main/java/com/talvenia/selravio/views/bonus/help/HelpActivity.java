package com.talvenia.selravio.views.bonus.help;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Help screen of the bonus programme, opened from the badges, the redeem options and a
 * transaction's details (TransactionNavigator, which tells it where it was opened from). No file of
 * the first commit holds it; written from its callers, with only what they use.
 */
public class HelpActivity extends SelravioActivity {

    /** Where the help was opened from, handed in as an extra. */
    public enum From {
        /**
         * The only origin. TransactionNavigator passes it when help is opened from a transaction's
         * details.
         */
        TX_DETAILS
    }
}
