package com.talvenia.selravio.views.bonus.sendbonus;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The contacts step of sending redeemed bonus to a contact (RedeemPresenter.openSendBonus starts it
 * with the amount as an extra). No file of the first commit holds it; written from its caller.
 */
public class ContactsSendBonusActivity extends SelravioActivity {
}
