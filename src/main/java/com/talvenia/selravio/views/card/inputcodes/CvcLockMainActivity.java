package com.talvenia.selravio.views.card.inputcodes;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * CVC entry after the card lock, opened by SecurityDialogPresenter.
 * No file of the first commit holds this screen; written from its callers, with only what they use.
 */
public class CvcLockMainActivity extends SelravioActivity {
}
