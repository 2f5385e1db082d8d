package com.talvenia.selravio.views.card;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;

import unnamed.BaseTabFragment;

/**
 * The cards tab of the main screen (TabSingleton, MainPagerAdapter, AppTabSingleton), and the mode
 * that the card screens hand each other to say which card action runs. No file of the first commit
 * holds it; written from its callers, with only what they use. One instance is shared, as the other
 * tabs do (ProductsFragment), until setInstance replaces it.
 */
public class MyCardFragment extends BaseTabFragment {

    private static MyCardFragment instance;

    /** The card action a screen runs (PayPinActivity, CardActionViewModel, the card presenters). */
    public enum Mode {
        ACTIVATE_CARD,
        ACTIVATE_RENEWAL,
        ATM_BLOCKED,
        ATM_UNBLOCKED,
        BLOCK_AND_ORDER,
        BLOCK_CARD,
        CARD_GEOBLOCKING,
        CARD_LIMITS,
        CHANGE_PASSWORD,
        CREATE_SCHEDULED_TRANSFER,
        CREATE_STANDING_ORDER,
        DELETE_SCHEDULED_TRANSFER,
        DELETE_STANDING_ORDER,
        INTENT_FROM_TRANSACTION_PIN_SET_ACTIVITY,
        LOAN,
        LOAN_DEACTIVATE,
        LOCK_CARD,
        MOBILE_PAYMENTS_ACTION,
        NEWSLETTER,
        NEW_CARD,
        OVERDRAFT,
        OVERDRAFT_DEACTIVATE,
        PAYPIN_LOCKED_MAIN,
        REORDER_CARD,
        SHOW_DETAILS,
        UNLOCK_CARD,
        UPDATE_CUSTOMER_DETAILS,
        UPDATE_SCHEDULED_TRANSFER,
        UPDATE_STANDING_ORDER,
        UPGRADE_CARD
    }

    public MyCardFragment() {
        super(MyApplication.getAppContext().getString(R.string.tab_cards_stripe));
    }

    public static MyCardFragment getInstance() {
        if (instance == null) {
            instance = new MyCardFragment();
        }
        return instance;
    }

    public static void setInstance(MyCardFragment fragment) {
        instance = fragment;
    }

    /**
     * CardOrderPresenter calls this before the card details show again. The tab keeps no card state
     * of its own, so nothing is left over to reset.
     */
    public void resetCardState() {
    }
}
