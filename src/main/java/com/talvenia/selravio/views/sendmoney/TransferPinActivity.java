package com.talvenia.selravio.views.sendmoney;

import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

/**
 * The PIN step of a P2P transfer that P2P05ResumeActivity opens for a result (request code 1; result
 * 2 completes the transfer, 14 aborts it), with the transfer ("payment"), the contact and "from" as
 * extras. No file of the first commit holds it: the pay-PIN entry under the name the resume screen
 * gives it.
 */
public class TransferPinActivity extends PayPinActivity {
}
