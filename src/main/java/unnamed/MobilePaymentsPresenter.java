/*
 * Mediates the mobile payments screen. The constructor creates account and customer controllers
 * and looks up the activation service and coordinator by class name. The public methods answer
 * authorization questions, load the card selection, and start activation or NFC payment by handing
 * intents to the view. Activation is asynchronous: its callback hides progress and then either
 * launches the activation screen or routes the error to a permission request, a no-activity notice
 * or a title update.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.views.mobilepayments.coordinator.MobilePaymentsCoordinator;
import com.talvenia.selravio.views.mobilepayments.coordinator.NFCPayCoordinator;

import app.strings.NativeBridge;

/**
 * Presenter for mobile payments. activationService and mobilePaymentsCoordinator are the mobile
 * payments module's controller and coordinator, loaded by class name when the presenter is made.
 */
public class MobilePaymentsPresenter {
    private MobilePaymentView view;
    private Context context;

    private CreditCardController creditCardController;
    private BroadcastRegistry activationService;
    private MobilePaymentsCoordinator mobilePaymentsCoordinator;
    private CustomerController customerController;
    private boolean customerEligible;

    private final AccountController accountController;

    public MobilePaymentsPresenter(Context context, MobilePaymentView view) {
        this.context = context;
        this.view = view;
        accountController = new AccountController();
        customerController = new CustomerController();
        // Both lookups are cast to concrete types, so a registry entry of another type throws
        // ClassCastException while the presenter is being constructed.
        activationService = (BroadcastRegistry) BroadcastRegistry.getInstance(PluginFactory.MOBILE_PAYMENTS_CONTROLLER_CLASS_NAME);
        mobilePaymentsCoordinator = (MobilePaymentsCoordinator) MobilePaymentsCoordinator.getInstance(PluginFactory.MOBILE_PAYMENTS_COORDINATOR_CLASS_NAME);
    }

    /**
     * Both authorization getters pass a single Action to AccountController.authorize and return
     * its answer unchanged.
     */
    public AccountController.Authorization getPaymentAuthorization() {
        return accountController.authorize(AccountController.Action.DO_PAYMENTS);
    }

    public AccountController.Authorization getScheduledTransfersAuthorization() {
        return accountController.authorize(AccountController.Action.SEE_SCHEDULED_TRANSFERS);
    }

    /**
     * Creates a fresh card controller on each call, records whether the customer has a session,
     * and requests the card selection with that flag.
     */
    public void initCreditCards() {
        creditCardController = new CreditCardController();
        this.customerEligible = customerController.hasSession();
        creditCardController.getCardSelection(customerEligible);
    }

    public boolean isActivationAvailable() {
        return activationService.isRegistered();
    }

    /**
     * Without NFC support, only the title is set and nothing starts. With it, progress is shown
     * and every callback path hides it again. A retrieved object is cast to Boolean and handled as
     * activation, and the activated value itself is not checked before the activation screen is
     * launched.
     */
    public void activateMobilePayments() {
        if (view.isNfcSupported()) {
            view.showProgress();
            activationService.handlePermissionResult(new ApiCallbacks.ResultCallback() {
                public void onActivated(Boolean activated) {
                    view.hideProgress();
                    mobilePaymentsCoordinator.getTracker().track(MobilePaymentsCoordinator.Action.activateMobilePayments);
                    view.launchIntent(mobilePaymentsCoordinator.withAction(MobilePaymentsCoordinator.Action.activateMobilePayments).buildIntent(context));
                }

                @Override
                public void onError(SelravioException e) {
                    view.hideProgress();
                    // PERMISSION_NEEDED_FOR_NFC requests permission only on API 23 (M) and later;
                    // below that, nothing is shown. A null exception, or any other reason except
                    // KEY_GUARD_DISABLED, falls through to the title update.
                    if (e != null && e.getReason() == SelravioException.REASON_OF_ERROR.PERMISSION_NEEDED_FOR_NFC) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            view.requestNfcPermission();
                        }
                    } else if (e != null && e.getReason() == SelravioException.REASON_OF_ERROR.KEY_GUARD_DISABLED) {
                        view.noActivityStarted();
                    } else
                        view.setActionBarTitle(R.string.eldorado_actionBar_title);
                }

                @Override
                public void onRetrievedObject(Object o) {
                    onActivated((Boolean)o);
                }
            }, context);
        } else {
            view.setActionBarTitle(R.string.eldorado_actionBar_title);
        }
    }

    /**
     * Builds the NFC pay intent from a coordinator looked up by a stored name and enters it from
     * MAIN.
     */
    public void payWithNfc() {
        view.launchIntent(
                ((NFCPayCoordinator) NFCPayCoordinator.getInstance(NativeBridge.lookupString(16167)))
                        .from(NFCPayCoordinator.From.MAIN)
                        .buildIntent(context)
        );
    }

    /**
     * Only disables payment in the view; no controller state changes.
     */
    public void hideNfcSetup() {
        view.setPaymentEnabled(false);
    }
}
