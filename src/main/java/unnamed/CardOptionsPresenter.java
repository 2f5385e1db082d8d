/*
 * Presents the options for the user's current card. refresh reads the card status and customer
 * data through controllers, turns them into a CardViewState for the binding, and shows fee
 * messages for the selected card. Button clicks go to the CardActions host, including an order
 * path that checks the available balance against the card's fees. setCard must be called before
 * refresh or an order click, since both read the card. setMode is optional, and ordering falls
 * back to BLOCK_AND_ORDER. Building the state also changes views directly.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;

import app.strings.NativeBridge;

public class CardOptionsPresenter extends BasePresenter implements View.OnClickListener {
    /**
     * Used only to format fee amounts in showFees.
     */
    private EmailValidator feeFormatter = new EmailValidator();
    /**
     * Null until setMode is called; orderCard replaces null with BLOCK_AND_ORDER and keeps it.
     */
    private MyCardFragment.Mode mode;
    private AvailableCard card;
    private SelravioActivity activity;
    private PendingActionBinding binding;
    /**
     * Host callbacks; every dialog and navigation step goes through it.
     */
    private final CardActions actions;

    /**
     * Click listeners are attached here, while card and mode arrive later through the setters.
     */
    public CardOptionsPresenter(SelravioActivity activity, CardActions actions, PendingActionBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.actions = actions;
        bindClicks();
    }

    /**
     * Returns the unlock string for every card and flag combination.
     */
    private int getStatusTextRes(AvailableCard card, boolean hasMessage) {
        return R.string.card_options_unlock;
    }

    /**
     * Maps a card status to the view state and, for some statuses, changes buttons or the title
     * directly. Revoked and blocked cards set the action bar title for corporate customers and
     * show a status line otherwise. Active and temporarily locked cards hide the address only in
     * REORDER_CARD mode. Any other status, including UNDEFINED, hides the address.
     */
    private CardViewState buildState(CreditCardController.status status, AvailableCard card,
                                     CustomerController cmanager) {
        CardViewState state = new CardViewState();
        switch (status) {
            case NO_CARD:
                fillState(state, cmanager, true, showNoCardText(),
                        activity.getString(getStatusTextRes(card, false)));
                // A customer without a card can only order: the primary button is hidden and the
                // order button is shown.
                binding.primaryButton.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
                break;
            case REVOKED_OR_LOST:
                fillState(state, cmanager, true, R.string.card_state_revoked_or_lost,
                        activity.getString(getStatusTextRes(card, false)));
	            if(isAccountVerified()) actions.setActionBarTitle(R.string.card_state_revoked_or_lost);
	            else actions.showStatus(R.string.card_state_revoked_or_lost, false);
                break;
            case BlOCKED_FOREVER:
                fillState(state, cmanager, true, R.string.card_state_blocked_forever,
                        activity.getString(getStatusTextRes(card, false)));
	            if(isAccountVerified()) actions.setActionBarTitle(R.string.card_state_blocked_forever);
	            else actions.showStatus(R.string.card_state_blocked_forever, false);
                break;
            case ACTIVE:
            case ACTIVE_RENEWAL_INPROGRESS:
                boolean show = !MyCardFragment.Mode.REORDER_CARD.equals(mode);
                fillState(state, cmanager, show, showNoCardText(),
                        activity.getString(getStatusTextRes(card, true)));
                break;
			case LOCKED_TEMPORARY:
				boolean showAddress = !MyCardFragment.Mode.REORDER_CARD.equals(mode);
				fillState(state, cmanager, showAddress, showNoCardText(),
						activity.getString(getStatusTextRes(card, false)));
				break;
            default:
                fillState(state, cmanager, false, showNoCardText(),
                        activity.getString(R.string.card_options_unlock));
                break;
        }
        return state;
    }

    /**
     * Joins name, street, number, post code, city and country with separators from NativeBridge;
     * the controller must already hold a customer.
     */
    private String formatCustomerAddress(CustomerController customerController) {
        Customer customer = customerController.getCustomer();
        return customer.getFirst_name() + NativeBridge.lookupString(13097) +
                	   customer.getLast_name() + NativeBridge.lookupString(13098) +
                	   customer.getAdr_street() + NativeBridge.lookupString(13099) +
                	   customer.getAdr_street_number() + NativeBridge.lookupString(13100) +
                	   customer.getAdr_post_code() + NativeBridge.lookupString(13101) +
                	   customer.getAdr_city() + NativeBridge.lookupString(13102) +
                	   customer.getAdr_country();
    }

    /**
     * Every branch of buildState fills all four fields through this method.
     */
    private void fillState(CardViewState state, CustomerController customerController,
                           boolean showAddress, int statusTextRes, String message) {
        state.setCustomerAddress(
                formatCustomerAddress(customerController)
        );
        state.setShowAddress(showAddress);
        state.setMessage(message);
        state.setStatusTextRes(statusTextRes);
    }

    /**
     * Both sides are divided by 100 before comparing. Example: balance_available 3000 gives 30.0,
     * and fees 2500 plus 1000 give 35.0, so insufficient funds is shown with the undivided 3500.
     * With a balance of 5000 the card screen opens.
     */
    private void orderCard(AccountController accountController) {
        if (mode == null) mode = MyCardFragment.Mode.BLOCK_AND_ORDER;
        double fees = card.getAnnualFee() + card.getIssuingFee();
        double balance = accountController.getAccount().getBalance_available() / 100.0;
        if (balance < fees / 100.0) {
            actions.showInsufficientFunds(fees);
            Analytics.logEvent(activity, NativeBridge.lookupString(13103));
        } else {
            actions.openCardScreen(mode, card);
        }
    }

    /**
     * Also writes the ordered text into statusText, so each call changes the view as well as
     * returning the id.
     */
    private int showNoCardText() {
        binding.statusText.setText(R.string.card_options_status_ordered);
        return R.string.card_options_status_ordered;
    }

    private void bindClicks() {
        binding.secondaryButton.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
    }

    /**
     * Creates new controllers on every refresh. Without an available card, legacy customers get
     * NO_CARD and others get UNDEFINED, which buildState handles in its default case.
     */
    public void refresh() {
        CreditCardController creditCardController = new CreditCardController();
        CustomerController customerController = new CustomerController(activity);
        boolean hasSession = customerController.hasSession();
        boolean isLegacy = customerController.isLegacyMode();
        CardStatusPair pair = creditCardController.getCardSelection(hasSession);
        CreditCardController.status status = !pair.isCardUnavailable()
                ? pair.getPrimaryStatus(): isLegacy
                ? CreditCardController.status.NO_CARD
                : CreditCardController.status.UNDEFINED;

        CardViewState state = buildState(status, card, customerController);
        binding.setViewState(state);

        // Non-corporate customers keep the label's existing text.
        if (isAccountVerified()) binding.labelText.setText(R.string.card_options_label_verified);
	    
        showFees(card);
    }

    public void setCard(AvailableCard card) {
        this.card = card;
    }

    public void setMode(MyCardFragment.Mode mode) {
        this.mode = mode;
    }

    /**
     * Each fee is formatted only when present; otherwise a fallback string stands in. The four
     * branches cover every combination, so exactly one callback fires. For example, an annual fee
     * alone calls showFeeMessage with the annual text.
     */
    public void showFees(AvailableCard card) {
        String annualFee = card.hasAnnualFee()
                ? feeFormatter.formatAmount(card.getAnnualFee())
                : NativeBridge.lookupString(13104);
        String issuingFee = card.hasIssuingFee()
                ? feeFormatter.formatAmount(card.getIssuingFee())
                : NativeBridge.lookupString(13105);
        if (!card.hasIssuingFee() && !card.hasAnnualFee()) {
            actions.showWarning(R.string.card_fee_none);
        } else if (!card.hasIssuingFee() && card.hasAnnualFee()) {
            actions.showFeeMessage(R.string.card_fee_annual, annualFee);
        } else if (card.hasIssuingFee() && !card.hasAnnualFee()) {
            actions.showFeeMessage(R.string.card_fee_issuing, issuingFee);
        } else if (card.hasIssuingFee() && card.hasAnnualFee()) {
            actions.showFees(R.string.card_fee_annual, R.string.card_fee_issuing, annualFee, issuingFee);
        }
    }

	/**
	 * Creates a fresh controller on each call and returns its corporate flag.
	 */
	public boolean isAccountVerified(){ return new CustomerController().isCorporate(); }

    /**
     * Only the ids below are handled; clicks on views with any other id do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPrimary:
                if(isAccountVerified()) actions.openCardUpgrade();
                else actions.noActivityStarted();
                break;
            case R.id.btnSecondary:
                Analytics.logEvent(activity, NativeBridge.lookupString(13106));
                AccountController controller = new AccountController();
                orderCard(controller);
                break;
            case R.id.btnQuaternary:
                Analytics.logEvent(activity, NativeBridge.lookupString(13107));
                actions.close();
                break;
        }
    }

    /**
     * Implemented by the hosting screen to show dialogs, titles and fees and to navigate.
     */
    public interface CardActions {
        void showInsufficientFunds(double fees);
        void setActionBarTitle(int titleRes);
        void showWarning(int textRes);
        void showFees(int primaryCost, int secondaryCost, String primaryFee, String secondaryFee);
        void showFeeMessage(int textRes, String fee);
        void openCardScreen(MyCardFragment.Mode mode, AvailableCard card);
        void openCardUpgrade();
        void noActivityStarted();
        void close();
	    /**
	     * Used for revoked or blocked cards when the customer is not corporate, always with
	     * isAlmostBlack false.
	     */
	    void showStatus(int text, boolean isAlmostBlack);
    }

    /**
     * Non-static inner state holder that refresh sets on the binding; fillState writes all its
     * fields.
     */
    public class CardViewState {
        private String customerAddress;
        private boolean showAddress;
        private String message;
        private int statusTextRes;


        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setStatusTextRes(int statusTextRes) {
            this.statusTextRes = statusTextRes;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public void setShowAddress(boolean showAddress) {
            this.showAddress = showAddress;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isShowAddress() {
            return showAddress;
        }

        public String getMessage() {
            return message;
        }
    }
}
