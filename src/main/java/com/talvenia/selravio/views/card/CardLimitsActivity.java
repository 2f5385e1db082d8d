/*
 * Limits screen. onCreate binds activity_card_limits and hands the binding to a new
 * CardLimitsViewModel. The view model also gets the CardLimits parcel from the intent and whether
 * the current card's ATM limit is zero. The screen keeps no reference to the view model, and no
 * other code here touches the views.
 */
package com.talvenia.selravio.views.card;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.CardLimitsViewModel;
import unnamed.PaymentFormBinding;

/**
 * The card's limits screen (CardLimitsViewModel fills it and closes it with RESULT_OK). No file of the first commit holds it; written
 * from its callers: the cards tab opens it with the limits that MyCardPresenter fetched.
 */
public class CardLimitsActivity extends SelravioActivity {

    /**
     * Intent key under which the caller puts the CardLimits parcel.
     */
    public static final String EXTRA_LIMITS = "card_limits";

    /**
     * activity_card_limits with its PaymentFormBinding. The ATM field is fixed (the
     * view model's editable) while the current card's ATM limit is zero, which
     * CreditCardController.isAtmLimitZero tells.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentFormBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_card_limits);
        CreditCardController cards = new CreditCardController();
        // Null when the caller put no limits; it is passed on as is.
        CardLimits limits = getIntent().getParcelableExtra(EXTRA_LIMITS);
        // The ATM flag is computed once, when the screen is created.
        new CardLimitsViewModel(this, binding, cards.isAtmLimitZero(cards.getCurrentCard()), limits);
    }
}
