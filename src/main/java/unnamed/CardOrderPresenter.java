/*
 * Presenter for ordering a card. submitOrder reads the customer's card status and picks either a
 * plain order or a PIN-checked order, handing a CardOrderCallback to CreditCardController. The
 * callback then invokes one outcome method, which updates progress and forwards to the matching
 * CardOrderView method. Every outcome hides the progress page except onOrderStart, which shows it.
 * The mode from setMode decides the order path and is passed to the view on success. The
 * no-argument constructor leaves view and progress null, and the methods that use them do not
 * check for null.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CreditCardController.status;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.card.CreditCardOrder;
import com.talvenia.selravio.views.card.MyCardFragment;

import app.strings.NativeBridge;

public class CardOrderPresenter extends BasePresenter {

    private PageVisibilityListener progress;
    private final CardOrderView view;//Can be null
    /**
     * Null until setMode is called; a null mode is not NEW_CARD, so in that case an existing card
     * goes through verifyPinAndOrder.
     */
    private MyCardFragment.Mode mode;

    public CardOrderPresenter() {
        this(null /*view*/, null /*progress*/);
    }

    public CardOrderPresenter(CardOrderView view, PageVisibilityListener progress) {
        this.view = view;
        this.progress = progress;
    }

    /**
     * Compares order.getType() exactly against seven NativeBridge strings in turn, and the first
     * match picks its drawable; any other type gets the default icon. A null type throws here
     * because equals is called on it.
     */
    public int getIconForOrder(CreditCardOrder order) {
        String type = order.getType();
        int iconResource;
        if (type.equals(NativeBridge.getString(13457))) {
            iconResource = R.drawable.ic_card_order_1;
        } else if (type.equals(NativeBridge.getString(13458))) {
            iconResource = R.drawable.ic_card_order_2;
        } else if (type.equals(NativeBridge.getString(13459))) {
            iconResource = R.drawable.ic_card_order_3;
        } else if (type.equals(NativeBridge.getString(13460))) {
            iconResource = R.drawable.ic_card_order_4;
        } else if (type.equals(NativeBridge.getString(13461))) {
            iconResource = R.drawable.ic_card_order_5;
        } else if (type.equals(NativeBridge.getString(13462))) {
            iconResource = R.drawable.ic_card_order_6;
        } else if (type.equals(NativeBridge.getString(13463))) {
            iconResource = R.drawable.ic_card_order_7;
        } else {
            iconResource = R.drawable.ic_card_order_default;
        }
        return iconResource;
    }

    public interface CardOrderView {
        void showMode(MyCardFragment.Mode mode);
        void noActivityStarted();
        void showPinError(SelravioException exception);
        void showNoCard();
        void showUnexpectedError();
        void showValidationError(SelravioException exception);
        void showError(SelravioException exception);
        void showTimeout();
    }

    void onSuccess() {
        progress.onPageHidden();
        view.showMode(getMode());
    }

    void onError(SelravioException e) {
        progress.onPageHidden();
        view.showError(e);
    }

    public void setMode(MyCardFragment.Mode mode) {
        this.mode = mode;
    }

    /**
     * Does nothing when validated is false. Otherwise it shows progress, then takes a status:
     * UNDEFINED or NO_CARD when the pair has no usable card (NO_CARD only for legacy customers),
     * else the primary card's status.
     */
    public void submitOrder(boolean validated, CreditCardOrder orderType, String password) {
        if (validated) {
            progress.onPageShown();
            CustomerController customerController = new CustomerController();
            CreditCardController creditCardController = new CreditCardController();
            CardStatusPair cardStatusPair = creditCardController.getCardSelection(customerController.hasSession());
            status statusToUse;
            if (cardStatusPair.isCardUnavailable()) {
                if (customerController.isLegacyMode()) {
                    statusToUse = status.NO_CARD;
                } else {
                    statusToUse = status.UNDEFINED;
                }
            } else {
                statusToUse = cardStatusPair.getPrimaryStatus();
            }
            // A null primary status skips the switch, leaving the progress page shown with no
            // outcome.
            if (statusToUse != null) {
                switch (statusToUse) {
                    // Cards that are permanently blocked, revoked, lost or missing are reordered
                    // directly, without a password.
                    case BlOCKED_FOREVER:
                    case REVOKED_OR_LOST:
                    case NO_CARD:
                        creditCardController.submitCardOrder(new CardOrderCallback(this), orderType);
                        break;
                    // Existing cards need the password checked first unless the mode is NEW_CARD.
                    // Example: mode ACTIVATE_CARD with status EXPIRED goes to verifyPinAndOrder
                    // with the password.
                    case ACTIVE:
                    case EXPIRED:
                    case ACTIVE_RENEWAL_INPROGRESS:
                    case LOCKED_TEMPORARY:
                        if (getMode() == MyCardFragment.Mode.NEW_CARD) {
                            creditCardController.submitCardOrder(new CardOrderCallback(this), orderType);
                        } else {
                            creditCardController.verifyPinAndOrder(new CardOrderCallback(this), orderType, password);
                        }
                        break;
                    // Any other status, UNDEFINED included, only hides progress and logs the
                    // status name; no callback is created.
                    default:
                        progress.onPageHidden();
                        DebugLog.error(this.getClass().getSimpleName(), String.format(LocaleFormatter.locale, NativeBridge.getString(13464), statusToUse.name()));
                        break;
                }

            }
        }
    }

    void onCancel() {
        progress.onPageHidden();
        view.noActivityStarted();
    }

    void onPinFailure(SelravioException exception) {
        progress.onPageHidden();
        view.showPinError(exception);
    }

    void onRetry() {
        progress.onPageHidden();
        view.showUnexpectedError();
    }

    void onValidationError(SelravioException exception) {
        progress.onPageHidden();
        view.showValidationError(exception);
    }

    /**
     * Unlike the other outcome methods, this one shows the progress page while also reporting a
     * timeout to the view.
     */
    public void onOrderStart() {
        progress.onPageShown();
        view.showTimeout();
    }

    public void onNoCard() {
        progress.onPageHidden();
        view.showNoCard();
    }

    /**
     * Works only on MyCardFragment's instance and uses neither view nor progress.
     */
    public void showCardDetails() {
        MyCardFragment fragment = MyCardFragment.getInstance();
        fragment.resetCardState();

    }

    public MyCardFragment.Mode getMode() {
        return mode;
    }

}
