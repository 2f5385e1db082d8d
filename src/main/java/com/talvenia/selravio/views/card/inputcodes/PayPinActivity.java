/*
 * Pay-PIN entry screen with two roles, chosen from the launching Intent. Normally it gathers the
 * extras that fit the MyCardFragment.Mode, each found by its type, into CardFormData and lets
 * CardActionViewModel run the action. The action reports back through handleModeAction,
 * openNotification, openOverdraftResult and the error methods. When EXTRA_CURRENT_PIN is present,
 * this is the second step started by openNewPinActivity. There, the new PIN typed here goes with
 * the confirmed one into a CreditCardOrder through CardOrderPresenter, whose NewPinOrderView
 * callbacks update this screen. The success callbacks shown here all end in handleModeAction,
 * which returns RESULT_OK with the mode.
 */
package com.talvenia.selravio.views.card.inputcodes;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.entities.card.CreditCardOrder;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.IssueNewCardActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.helper.LogicHelper;
import com.talvenia.selravio.views.products.ProductExtras;

import unnamed.ActivityPayPinBinding;
import unnamed.CardActionViewModel;
import unnamed.CardFormData;
import unnamed.CardOrderPresenter;
import unnamed.PageVisibilityListener;
import unnamed.PayPinDialogs;

/**
 * The pay-PIN entry that confirms a card, transfer, loan or overdraft action; the callers say which
 * with a MyCardFragment.Mode extra, and CardActionViewModel runs it. No file of the first commit holds
 * it; written from its callers: what the view model hands back when the action is done or failed.
 */
public class PayPinActivity extends SelravioActivity {

    /** Extras of the new-PIN step that openNewPinActivity opens. */
    public static final String EXTRA_CURRENT_PIN = "current_pin";
    /**
     * Key of the mode in the new-PIN step's Intent and in the result Intent; onCreate itself finds
     * the mode by its type through ProductExtras, not by this key.
     */
    public static final String EXTRA_MODE = "mode";

    /**
     * Created only on the action path of onCreate, and null with no Mode or on the new-PIN step;
     * onDestroy allows for that.
     */
    private CardActionViewModel viewModel;
    /**
     * Stays null when no Mode was found, because the layout is only inflated after that check.
     */
    private ActivityPayPinBinding binding;

    /**
     * Runs the card action of the Mode that the caller put (activity_pay_pin). The
     * callers put their extras under hidden keys, a different one at each caller, so each is taken
     * by its type: the CardLimits to save, the activation answer (ACTIVATE_*) or the new password
     * (CHANGE_PASSWORD), which submit() reads as the card number and the expiry, and the loan
     * amount (LOAN*), which it reads as the attempts; the card that IssueNewCardActivity confirms,
     * whose id to upgrade upgradeCard() sends as the holder name. With no Mode (TransferPinActivity)
     * the subclass sets its own content; with the current PIN (openNewPinActivity) the PIN entered is
     * the new card's, and the card is ordered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyCardFragment.Mode mode = ProductExtras.find(getIntent(), MyCardFragment.Mode.class);
        // Returning here leaves binding and viewModel null, so nothing on this path may touch
        // them.
        if (mode == null) {
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_pin);
        String currentPin = getIntent().getStringExtra(EXTRA_CURRENT_PIN);
        // The new-PIN step skips CardFormData and the view model entirely; the Mode is only handed
        // on to CardOrderPresenter.
        if (currentPin != null) {
            orderWithNewPin(mode, currentPin);
            return;
        }
        CardFormData params = new CardFormData();
        params.setMode(mode);
        params.setLimits(ProductExtras.find(getIntent(), CardLimits.class));
        // A single String extra serves three modes: ACTIVATE_CARD and ACTIVATE_RENEWAL store it as
        // the card number, CHANGE_PASSWORD as the expiry, and all other modes ignore it.
        String text = ProductExtras.find(getIntent(), String.class);
        if (mode == MyCardFragment.Mode.ACTIVATE_CARD || mode == MyCardFragment.Mode.ACTIVATE_RENEWAL) {
            params.setCardNumber(text);
        } else if (mode == MyCardFragment.Mode.CHANGE_PASSWORD) {
            params.setExpiry(text);
        }
        Integer amount = ProductExtras.find(getIntent(), Integer.class);
        // The Integer is used only for LOAN and LOAN_DEACTIVATE; a missing one leaves setAttempts
        // uncalled instead of passing zero.
        if (amount != null && (mode == MyCardFragment.Mode.LOAN || mode == MyCardFragment.Mode.LOAN_DEACTIVATE)) {
            params.setAttempts(amount);
        }
        AvailableCard card = ProductExtras.find(getIntent(), AvailableCard.class);
        if (card != null) {
            params.setHolderName(card.getCardIdForUpgrade());
        }
        // Built last so that it receives the fully filled params together with this screen and its
        // binding.
        viewModel = new CardActionViewModel(this, binding, params);
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            // Cancels the view model's timeout before the screen goes away; the null check covers
            // the paths that never create it.
            viewModel.cancelTimeout();
        }
        super.onDestroy();
    }


    /** The action ran: the caller that waits for a result hears RESULT_OK. */
    public void handleModeAction(MyCardFragment.Mode mode) {
        // The result Intent carries the mode under EXTRA_MODE so that the caller can tell which
        // action finished.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MODE, mode));
        finish();
    }

    public void showMobilePaymentError() {
        showErrorMessage(R.string.generic_error_message);
    }

    public void onMobilePaymentTimeout() {
        showErrorMessage(R.string.time_out_backend_error);
    }

    /**
     * A new card's PIN is chosen next, with the confirmed PIN, the mode and the card handed on; the
     * result goes to this screen's opener.
     */
    public void openNewPinActivity(String pin, MyCardFragment.Mode mode) {
        // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's result request to the new step, so its
        // RESULT_OK reaches the original caller. Finishing right after removes the first step from
        // the back stack.
        startActivity(new Intent(this, PayPinActivity.class)
                .putExtra(EXTRA_CURRENT_PIN, pin)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(IssueNewCardActivity.EXTRA_CARD, ProductExtras.find(getIntent(), AvailableCard.class))
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    /**
     * The new card's PIN: once it is complete, CardOrderPresenter orders the card (CreditCardOrder:
     * the confirmed PIN authorises, the new one goes with the order), blocking the current card
     * first where the mode asks it.
     */
    private void orderWithNewPin(MyCardFragment.Mode mode, final String currentPin) {
        binding.titleText.setText(R.string.composeNewCard);
        // The PIN field validates through the security keyboard drawn in keyboardView, and its
        // text input is then attached to that keyboard.
        binding.pinInput.setValidationListener(createSecurityKeyboard(binding.keyboardView, R.xml.keyboard));
        attachSecurityKeyboard(binding.pinInput.getInputText());
        NewPinOrderView orderView = new NewPinOrderView();
        final CardOrderPresenter orderPresenter = new CardOrderPresenter(orderView, orderView);
        orderPresenter.setMode(mode);
        // Read once, outside the callback, so every completed PIN orders the same card type.
        final AvailableCard card = ProductExtras.find(getIntent(), AvailableCard.class);
        binding.pinInput.setCompleteListener(new PayPinDialogs.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // A new order is built on every completed entry, with the account id read at that
                // moment.
                CreditCardOrder order = new CreditCardOrder(card.getType(), new AccountController().getAccount().getId());
                order.setOldPin(currentPin);
                order.setNewPin(binding.pinInput.getPin());
                // When there is no current card, a null id is passed on rather than the call
                // failing.
                CreditCard current = new CreditCardController().getCurrentCard();
                orderPresenter.submitOrder(true, order, current == null ? null : current.getId());
            }
        });
    }

    /** The server's answer to the action (the card limits, ...) goes back to the caller. */
    public void openNotification(MyCardFragment.Mode mode, Object result) {
        handleModeAction(mode);
    }

    public void openOverdraftResult() {
        // Reported as OVERDRAFT_DEACTIVATE, whatever mode started the screen.
        handleModeAction(MyCardFragment.Mode.OVERDRAFT_DEACTIVATE);
    }

    /** How the new card's order went, on the new-PIN step: its progress, the result and errors. */
    private class NewPinOrderView implements CardOrderPresenter.CardOrderView, PageVisibilityListener {

        /**
         * One instance is passed to CardOrderPresenter twice, as view and as visibility listener;
         * page shown and hidden switch this screen's progress indicator.
         */
        @Override
        public void onPageShown() {
            showProgress();
        }

        @Override
        public void onPageHidden() {
            hideProgress();
        }

        /** The card is ordered. */
        @Override
        public void showMode(MyCardFragment.Mode mode) {
            PayPinActivity.this.handleModeAction(mode);
        }

        /** The confirmed PIN was refused: the order goes back to it. */
        @Override
        public void noActivityStarted() {
            // Closing without setResult gives the opener RESULT_CANCELED, not RESULT_OK.
            PayPinActivity.this.finish();
        }

        @Override
        public void showPinError(SelravioException exception) {
            // Clears the typed digits so the whole PIN is entered again, then shows LogicHelper's
            // message for this exception under the field.
            binding.pinInput.clearPins();
            binding.errorText.setText(LogicHelper.getPinErrorMessage(PayPinActivity.this, exception));
            binding.errorText.setVisibility(View.VISIBLE);
        }

        @Override
        public void showNoCard() {
            // These errors use the screen-wide message and leave the typed PIN as it is.
            showErrorMessage(R.string.generic_error);
        }

        @Override
        public void showUnexpectedError() {
            showErrorMessage(R.string.serverError);
        }

        @Override
        public void showValidationError(SelravioException exception) {
            // Validation errors and general errors share the PIN error display, so both clear the
            // entry.
            showPinError(exception);
        }

        @Override
        public void showError(SelravioException exception) {
            showPinError(exception);
        }

        @Override
        public void showTimeout() {
            showErrorMessage(R.string.time_out_backend_error);
        }
    }
}
