package com.talvenia.selravio.views.bonus.transaction;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * List of bonus transactions, opened from the bonus tab, invite history and BonusScreenController.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class BonusTransactionList extends SelravioActivity {
}
