package com.talvenia.selravio.views.card.inputcodes;

import unnamed.ActivateCardState;
import unnamed.CardPaymentFormBinding;
import unnamed.CardPinFlow;

/**
 * CVC entry for a card activation, opened by CardStatusBanner.
 * No file of the first commit holds this screen; written from its callers: it runs ActivateCardState.
 */
public class CvcActivateCardActivity extends CvcCodeActivity {

    @Override
    protected CardPinFlow createFlow(CardPaymentFormBinding binding) {
        // The CVC screens differ only in their state; this one activates the card.
        return new ActivateCardState(binding);
    }
}
