/*
 * Base screen for CVC entry: a subclass builds a CardPinFlow over the inflated layout binding, and
 * the flow drives entry and submission. The flow is entered first, then attached to the input,
 * then given a confirm callback that submits it. Results from screens the flow opens come back
 * through onActivityResult.
 */
package com.talvenia.selravio.views.card.inputcodes;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.CardPaymentFormBinding;
import unnamed.CardPinFlow;
import unnamed.PayPinDialogs;

/**
 * Base of the CVC entry screens: each runs one CardPinFlow state over activity_cvc_code
 * (CardPaymentFormBinding). No file of the first commit holds it; written from the
 * states: a complete code submits the state, and the screen it opened answers through onResult,
 * unless the action ran (RESULT_OK), which ends this step too.
 */
public abstract class CvcCodeActivity extends SelravioActivity {

    /**
     * Set once in onCreate; onActivityResult checks it before use.
     */
    private CardPinFlow flow;

    protected abstract CardPinFlow createFlow(CardPaymentFormBinding binding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardPaymentFormBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cvc_code);
        // createFlow is called only after the binding exists, so a subclass can read its views
        // while building the flow.
        flow = createFlow(binding);
        flow.onEnter(this);
        flow.attachInput(this);
        flow.setInputListener(new PayPinDialogs.ConfirmCallback() {
            @Override
            public void onConfirm() {
                flow.onSubmit(CvcCodeActivity.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the opened screen passes its data up and closes this step; any other
        // result, cancel included, goes to the flow so the entry can go on.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (flow != null) {
            flow.onResult(this, data);
        }
    }
}
