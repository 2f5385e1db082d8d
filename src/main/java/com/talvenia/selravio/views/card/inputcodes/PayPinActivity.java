package com.talvenia.selravio.views.card.inputcodes;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;

import unnamed.ActivityPayPinBinding;
import unnamed.CardActionViewModel;
import unnamed.CardFormData;

/**
 * The pay-PIN entry that confirms a card, transfer, loan or overdraft action; the callers say which
 * with a MyCardFragment.Mode extra, and CardActionViewModel runs it. No file of the first commit holds
 * it; written from its callers: what the view model hands back when the action is done or failed.
 */
public class PayPinActivity extends SelravioActivity {

    /** Extras of the new-PIN step that openNewPinActivity opens. */
    public static final String EXTRA_CURRENT_PIN = "current_pin";
    public static final String EXTRA_MODE = "mode";

    private CardActionViewModel viewModel;

    /**
     * Runs the card action of the Mode that the caller put (activity_pay_pin, 2130968675). The
     * callers put their extras under hidden keys, a different one at each caller, so each is taken
     * by its type: the CardLimits to save, the activation answer (ACTIVATE_*) or the new password
     * (CHANGE_PASSWORD), which submit() reads as the card number and the expiry, and the loan
     * amount (LOAN*), which it reads as the attempts; the card that IssueNewCardActivity confirms,
     * whose id to upgrade upgradeCard() sends as the holder name. With no Mode (TransferPinActivity)
     * the subclass sets its own content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyCardFragment.Mode mode = findExtra(MyCardFragment.Mode.class);
        if (mode == null) {
            return;
        }
        ActivityPayPinBinding binding = DataBindingUtil.setContentView(this, 2130968675);
        CardFormData params = new CardFormData();
        params.setMode(mode);
        params.setLimits(findExtra(CardLimits.class));
        String text = findExtra(String.class);
        if (mode == MyCardFragment.Mode.ACTIVATE_CARD || mode == MyCardFragment.Mode.ACTIVATE_RENEWAL) {
            params.setCardNumber(text);
        } else if (mode == MyCardFragment.Mode.CHANGE_PASSWORD) {
            params.setExpiry(text);
        }
        Integer amount = findExtra(Integer.class);
        if (amount != null && (mode == MyCardFragment.Mode.LOAN || mode == MyCardFragment.Mode.LOAN_DEACTIVATE)) {
            params.setAttempts(amount);
        }
        AvailableCard card = findExtra(AvailableCard.class);
        if (card != null) {
            params.setHolderName(card.getCardIdForUpgrade());
        }
        viewModel = new CardActionViewModel(this, binding, params);
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.cancelTimeout();
        }
        super.onDestroy();
    }

    /** The first extra of the given type, as ProductExtras.find takes a product screen's extras. */
    private <T> T findExtra(Class<T> type) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (type.isInstance(extras.get(key))) {
                    return type.cast(extras.get(key));
                }
            }
        }
        return null;
    }

    /** The action ran: the caller that waits for a result hears RESULT_OK. */
    public void handleModeAction(MyCardFragment.Mode mode) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MODE, mode));
        finish();
    }

    public void showMobilePaymentError() {
        showErrorMessage(R.string.generic_error_message);
    }

    public void onMobilePaymentTimeout() {
        showErrorMessage(R.string.time_out_backend_error);
    }

    /** A new card's PIN is chosen next, with the confirmed PIN and the mode handed on. */
    public void openNewPinActivity(String pin, MyCardFragment.Mode mode) {
        startActivity(new Intent(this, PayPinActivity.class)
                .putExtra(EXTRA_CURRENT_PIN, pin)
                .putExtra(EXTRA_MODE, mode));
        finish();
    }

    /** The server's answer to the action (the card limits, ...) goes back to the caller. */
    public void openNotification(MyCardFragment.Mode mode, Object result) {
        handleModeAction(mode);
    }

    public void openOverdraftResult() {
        handleModeAction(MyCardFragment.Mode.OVERDRAFT_DEACTIVATE);
    }
}
