/*
 * Card order screen that acts as the CardNavigator of a CardPresenter built from the card and mode
 * in its intent. It shows the presenter's title and total fee, and sends confirm taps to the
 * presenter, which answers through openCard or updateCard. Both answers open the pay PIN screen
 * with the mode and card. This screen then closes and passes its result target on.
 */
package com.talvenia.selravio.views.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import app.strings.NativeBridge;
import unnamed.CardNavigator;
import unnamed.CardPresenter;
import unnamed.EmailValidator;

/**
 * New card order screen, opened by CardStatusBanner with the selected card (and by the card
 * selection with the picked one). No file of the first commit holds this screen; written from its
 * callers and CardPresenter, the card confirmation's presenter, for which it is the CardNavigator:
 * the title and total fee it gives, and on confirm the pay PIN of the mode it chose, with the card.
 */
public class IssueNewCardActivity extends SelravioActivity implements CardNavigator {

    /** The keys CardStatusBanner.openIssueCard puts the card and the mode under. */
    public static final String EXTRA_CARD = NativeBridge.lookupString(10824);
    /**
     * Both keys are read from NativeBridge when the class loads. EXTRA_CARD is also the key under
     * which the card goes on to PayPinActivity.
     */
    public static final String EXTRA_MODE = NativeBridge.lookupString(10825);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_new_card);
        AvailableCard card = getIntent().getParcelableExtra(EXTRA_CARD);
        // The mode extra is cast to MyCardFragment.Mode. Another Serializable type throws
        // ClassCastException, and a missing one gives null.
        final CardPresenter presenter = new CardPresenter(this, card,
                (MyCardFragment.Mode) getIntent().getSerializableExtra(EXTRA_MODE));
        // The title comes from the presenter's resource id. The total fee below is formatted by
        // EmailValidator.formatAmount.
        setTitle(presenter.getTitleResId());
        ((TextView) findViewById(R.id.issue_card_fee)).setText(new EmailValidator().formatAmount(presenter.getTotalFee()));
        findViewById(R.id.issue_card_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter is final so that the anonymous listener can use it.
                presenter.onConfirm();
            }
        });
    }

    @Override
    public void openCard(MyCardFragment.Mode mode, AvailableCard card) {
        openPayPin(mode, card);
    }

    @Override
    public void updateCard(MyCardFragment.Mode mode, AvailableCard card) {
        // Order and update take the same path; the mode tells PayPinActivity which one it is.
        openPayPin(mode, card);
    }

    /** The pay PIN confirms the order; its result goes to the screen that opened this one. */
    private void openPayPin(MyCardFragment.Mode mode, AvailableCard card) {
        // FLAG_ACTIVITY_FORWARD_RESULT makes PayPinActivity answer whoever started this screen for
        // a result, which is why a plain startActivity is used here.
        startActivity(new Intent(this, PayPinActivity.class)
                .putExtra(PayPinActivity.EXTRA_MODE, mode)
                .putExtra(EXTRA_CARD, card)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        // Finishing right away takes the order screen off the stack, so back from the PIN returns
        // to the caller.
        finish();
    }
}
