package com.talvenia.selravio.views.card.inputcodes;

import android.content.Intent;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;

/**
 * The pay-PIN entry that confirms a card, transfer, loan or overdraft action; the callers say which
 * with a MyCardFragment.Mode extra, and CardActionViewModel runs it. No file of the first commit holds
 * it; written from its callers: what the view model hands back when the action is done or failed.
 */
public class PayPinActivity extends SelravioActivity {

    /** Extras of the new-PIN step that openNewPinActivity opens. */
    public static final String EXTRA_CURRENT_PIN = "current_pin";
    public static final String EXTRA_MODE = "mode";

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
