/*
 * Shared logic for the card screen's presenters. The constructor keeps the activity and creates
 * the card and customer controllers along with the database from RealmSetup.getDatabase.
 * showCardStatus maps each card status to one abstract render hook. The three switch helpers set a
 * CompoundButton's state and route its toggles to abstract request hooks. Subclasses implement
 * every hook and decide when to call these helpers.
 */
package unnamed;

import android.widget.CompoundButton;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * Base of the card screen's presenter (MyCardPresenter): holds the screen's activity, the card and
 * customer controllers and the local database the card data is read from, turns a card status into
 * one render hook per status, and turns the freeze and block switches' toggles into the requests
 * the card screen handles.
 */
public abstract class CardDetailsPresenter {
    protected final SelravioActivity activity;
    protected final CreditCardController cardController;
    protected final CustomerController customerController;
    protected final LocalDatabase cardService;

    protected CardDetailsPresenter(SelravioActivity activity) {
        this.activity = activity;
        this.cardController = new CreditCardController();
        this.customerController = new CustomerController();
        // Fetched once here and kept for the presenter's lifetime.
        this.cardService = RealmSetup.getDatabase();
    }

    protected CreditCard getCurrentCard() {
        // Asks the controller on every call rather than keeping a copy, so it reflects the
        // controller's current card.
        return cardController.getCurrentCard();
    }

    /** Renders the card through the hook of its status; a status without one is unknown. */
    protected void showCardStatus(CreditCard card, CreditCardController.status status) {
        // The null check must come first, because a switch on a null enum throws
        // NullPointerException.
        if (status == null) {
            showUnknownStatus();
            return;
        }
        // Only the active and temporarily locked hooks receive the card; the others render from
        // the status alone.
        switch (status) {
            case NO_CARD:
                showNoCard();
                break;
            case NON_KYC:
                showNonKyc();
                break;
            case ACTIVE:
            // Example: ACTIVE_RENEWAL_INPROGRESS renders exactly like ACTIVE, through
            // showActiveCard(card).
            case ACTIVE_RENEWAL_INPROGRESS:
                showActiveCard(card);
                break;
            case LOCKED_TEMPORARY:
                showLockedTemporary(card);
                break;
            case REVOKED_OR_LOST:
                showRevoked();
                break;
            case BlOCKED_FOREVER:
                showBlockedForever();
                break;
            case BLOCKED_AND_NEW_ORDERED:
                showBlockedAndNewOrdered();
                break;
            case ORDERED:
                showOrdered();
                break;
            case PROCESSING:
                showProcessing();
                break;
            case EXPIRED:
                showExpired();
                break;
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_ACTIVE:
            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_ACTIVE:
                showIncomingActive();
                break;
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_LOCKED_TEMPORARY:
            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_LOCKED_TEMPORARY:
                showIncomingLocked();
                break;
            // The unusable pair is split: ordered goes to showIncomingUnusable and processing to
            // showUnusableProcessing, while the active and locked pairs each share one hook.
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_UNUSABLE:
                showIncomingUnusable();
                break;
            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_UNUSABLE:
                showUnusableProcessing();
                break;
            // Any status not listed above also ends in showUnknownStatus.
            default:
                showUnknownStatus();
                break;
        }
    }

    /**
     * The freeze switch: shows whether the card is locked for now; turning it on asks to lock the
     * card, turning it off to unlock it.
     */
    protected void updateSwitch(CompoundButton freezeSwitch, boolean locked) {
        // Detaching the listener before setChecked keeps this programmatic change from firing
        // onLockEnabled or onLockDisabled, so the new listener only sees user toggles.
        freezeSwitch.setOnCheckedChangeListener(null);
        freezeSwitch.setChecked(locked);
        freezeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    onLockEnabled();
                } else {
                    onLockDisabled();
                }
            }
        });
    }

    /**
     * The block switch of a card: off while the card can still be used; turning it on asks to
     * block and replace the card, turning it off again to activate it.
     */
    protected void configureSwitch(CreditCard card, CompoundButton blockSwitch) {
        blockSwitch.setOnCheckedChangeListener(null);
        // The switch is set to off on every call, whatever the card's state.
        blockSwitch.setChecked(false);
        // With a null card the switch is shown off and cannot be toggled.
        blockSwitch.setEnabled(card != null);
        blockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    onDisableRequested();
                } else {
                    onEnableRequested();
                }
            }
        });
    }

    /** A switch of a card that is not usable yet: off, and a toggle asks for the PIN first. */
    protected void resetSwitch(CompoundButton cardSwitch) {
        cardSwitch.setOnCheckedChangeListener(null);
        cardSwitch.setChecked(false);
        // Both directions call the same hook, and this code does not set the switch back, so it
        // stays where the user moved it until another helper or the subclass resets it.
        cardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                onSwitchToggled();
            }
        });
    }

    /**
     * Each hook below renders one status or acts on one toggle, and subclasses must implement all
     * of them.
     */
    protected abstract void showNoCard();

    protected abstract void showActiveCard(CreditCard card);

    protected abstract void showNonKyc();

    protected abstract void showLockedTemporary(CreditCard card);

    protected abstract void showRevoked();

    protected abstract void showBlockedForever();

    protected abstract void showBlockedAndNewOrdered();

    protected abstract void showOrdered();

    protected abstract void showProcessing();

    protected abstract void showExpired();

    protected abstract void showUnknownStatus();

    protected abstract void showUnusableProcessing();

    protected abstract void showIncomingActive();

    protected abstract void showIncomingLocked();

    protected abstract void showIncomingUnusable();

    /**
     * Called by resetSwitch on any toggle, on or off.
     */
    protected abstract void onSwitchToggled();

    /**
     * Called by configureSwitch when the block switch is turned on; onEnableRequested is called
     * when it is turned off.
     */
    protected abstract void onDisableRequested();

    protected abstract void onEnableRequested();

    /**
     * updateSwitch calls onLockDisabled when the freeze switch is turned off and onLockEnabled
     * when it is turned on.
     */
    protected abstract void onLockDisabled();

    protected abstract void onLockEnabled();
}
