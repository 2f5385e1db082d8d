package com.talvenia.selravio.views.bonus.exchangeatm;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * ATM bonus exchange screen, opened from AtmExplanationActivity, the bonus redeem tab and push commands.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class ExchangeAtmActivity extends SelravioActivity {
}
