package com.talvenia.selravio.views.bonus.sendbonus;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The details step of sending a bonus to a contact (SendBonusPresenter, SendBonusStepFragment and 
 * ContactViewHolder open it). No file of the first commit holds it; written
 * from its callers.
 */
public class SendBonusDetailsActivity extends SelravioActivity {
}
