package com.talvenia.selravio.views.card.inputcodes;

import unnamed.CardPaymentFormBinding;
import unnamed.CardPinFlow;
import unnamed.SecurityQuestionState;

/**
 * CVC validation before the security question, opened by PayPinDialogs (request code 1).
 * No file of the first commit holds this screen; written from its callers: it runs SecurityQuestionState.
 */
public class CvcValidationActivity extends CvcCodeActivity {

    @Override
    protected CardPinFlow createFlow(CardPaymentFormBinding binding) {
        // The state that leads from the CVC to the security question.
        return new SecurityQuestionState(binding);
    }
}
