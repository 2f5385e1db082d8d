package com.talvenia.selravio.views.card.inputcodes;

import unnamed.CardPaymentFormBinding;
import unnamed.CardPinFlow;
import unnamed.PayPinLockedState;

/**
 * CVC entry while the pay PIN is locked, opened by SecurityDialogPresenter.
 * No file of the first commit holds this screen; written from its callers: it runs PayPinLockedState.
 */
public class CvcLockMainActivity extends CvcCodeActivity {

    @Override
    protected CardPinFlow createFlow(CardPaymentFormBinding binding) {
        // The state for a locked pay PIN.
        return new PayPinLockedState(binding);
    }
}
