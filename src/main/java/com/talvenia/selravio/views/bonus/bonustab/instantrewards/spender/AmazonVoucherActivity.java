package com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Amazon voucher screen, opened from the bonus redeem tab (BonusRedeemFragment).
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class AmazonVoucherActivity extends SelravioActivity {
}
