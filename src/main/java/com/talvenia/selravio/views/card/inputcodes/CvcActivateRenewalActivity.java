package com.talvenia.selravio.views.card.inputcodes;

import unnamed.ActivateRenewalState;
import unnamed.CardPaymentFormBinding;
import unnamed.CardPinFlow;

/**
 * CVC entry for a renewed card's activation, opened by CardStatusBanner.
 * No file of the first commit holds this screen; written from its callers: it runs ActivateRenewalState.
 */
public class CvcActivateRenewalActivity extends CvcCodeActivity {

    @Override
    protected CardPinFlow createFlow(CardPaymentFormBinding binding) {
        // Same base screen; here the state makes the CVC activate the renewed card.
        return new ActivateRenewalState(binding);
    }
}
