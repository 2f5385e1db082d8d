package com.talvenia.selravio.views.bonus.redeem;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Bonus voucher for oneself, opened from the bonus redeem tab.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class VoucherBonusMySelfActivity extends SelravioActivity {
}
