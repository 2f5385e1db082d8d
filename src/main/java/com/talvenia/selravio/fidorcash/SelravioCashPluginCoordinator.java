/*
 * Drives the cash-in and cash-out screens from one FlowConfiguration that pairs each state and
 * event with a next state and, for most states, a Navigation that reports an ActionNavigation for
 * the screen to open. Each Navigation hands a fresh view model to its screen, built around the
 * coordinator that built the configuration. The flow and the SelravioCashRequest are static, so
 * every instance shares the flow made by the latest constructor and the one request. A cash-in
 * runs initial, selectSelravioCashKind, cashinAmount, cashinFeesResume, cashinPin and then
 * barcode. A cash-out skips the fees screen, and onCancel from most screens leads to products.
 */
package com.talvenia.selravio.fidorcash;

import android.content.Intent;

import com.talvenia.selravio.data.models.slip.Slip;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;
import com.talvenia.selravio.fidorcash.viewmodels.barcode.SelravioCashBarcodeViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.cashin.CashInAmountViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.cashout.CashOutAmountViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.fees.FeesResumeViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.nearby.NearbyStoresViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.nearbystoreslist.NearbyStoresListViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.pin.SelravioCashPinViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.start.SelectSelravioCashKindViewModel;
import com.talvenia.selravio.fidorcash.viewmodels.tutorial.SelravioCashTutorialViewModel;
import com.talvenia.selravio.fidorcash.views.barcode.SelravioCashBarcodeActivity;
import com.talvenia.selravio.fidorcash.views.cashin.CashInAmountActivity;
import com.talvenia.selravio.fidorcash.views.cashout.CashOutAmountActivity;
import com.talvenia.selravio.fidorcash.views.fees.FeesResumeActivity;
import com.talvenia.selravio.fidorcash.views.nearby.NearbyStoresActivity;
import com.talvenia.selravio.fidorcash.views.nearbystoreslist.NearbyStoresListActivity;
import com.talvenia.selravio.fidorcash.views.pin.SelravioCashPinActivity;
import com.talvenia.selravio.fidorcash.views.start.SelectSelravioCashKindActivity;
import com.talvenia.selravio.fidorcash.views.tutorial.SelravioCashTutorialActivity;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.products.coordinator.ProductCashCoordinator;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.Flow;
import unnamed.FlowConfiguration;
import unnamed.Navigation;
import unnamed.NavigationCallback;
import unnamed.PendingSlipCallback;

/**
 * Coordinates the cash-in and cash-out screens as a state machine, mapping each SelravioCashState and
 * SelravioCashEvent pair to the next state and the activity to open.
 */
public class SelravioCashPluginCoordinator extends ProductCashCoordinator {


    /**
     * Each constructor overwrites this, so getFlow and launchTrigger on an older instance act on
     * the flow of the most recently built coordinator.
     */
    private static Flow<SelravioCashState, SelravioCashEvent> selravioCashFlow;
    /**
     * Shared request filled across the screens of one flow; it survives new coordinator instances
     * until replaced through setSelravioCashRequest.
     */
    private static SelravioCashRequest request;

    /**
     * Extras key for the view model passed to each screen; startFlow and BarcodeNavigation also
     * store the coordinator under KEY_COORDINATOR.
     */
    public static final String KEY_VIEWMODEL = "viewModel";
    public static final String KEY_COORDINATOR = "selravioCashCoordinator";


    /**
     * Starts the flow in initial and makes sure a shared request exists. The callback passed to
     * Flow discards whatever it receives.
     */
    public SelravioCashPluginCoordinator() {
        FlowConfiguration<SelravioCashState, SelravioCashEvent> flowConfiguration = initializeConfiguration();
        selravioCashFlow = new Flow<>(flowConfiguration, SelravioCashState.initial, new NavigationCallback() {
            @Override
            public void onResult(Object aO) {
            }
        });

        request = getSelravioCashRequestInstance();
    }

    /**
     * Starts the flow in a given state and leaves the request untouched, so it may still be null
     * until getSelravioCashRequestInstance or refillSelravioCashRequest runs.
     */
    public SelravioCashPluginCoordinator(SelravioCashState anInitialState) {
        FlowConfiguration<SelravioCashState, SelravioCashEvent> flowConfiguration = initializeConfiguration();
        selravioCashFlow = new Flow<>(flowConfiguration, anInitialState, new NavigationCallback() {
            @Override
            public void onResult(Object aO) {
            }
        });

    }

    /**
     * Creates the shared request lazily, so repeated calls return the same object until
     * setSelravioCashRequest replaces or clears it.
     */
    static SelravioCashRequest getSelravioCashRequestInstance() {
        if (request == null) {
            request = new SelravioCashRequest();
        }
        return request;
    }

    /**
     * Builds the whole state machine; the navigations it registers capture this instance. For
     * example, onAmountConfirmed leads to cashinFeesResume from cashinAmount but to cashoutPin
     * from cashoutAmount, because the pair of state and event picks the target.
     */
    private FlowConfiguration<SelravioCashState, SelravioCashEvent> initializeConfiguration() {
        FlowConfiguration<SelravioCashState, SelravioCashEvent> flowConfiguration = new FlowConfiguration<>();

        // products and geldservice have a navigation but no transitions: they leave the cash flow
        // and go back to the main screen.
        flowConfiguration.state(SelravioCashState.products)
                .navigate(new ProductsTabNavigation());
        flowConfiguration.state(SelravioCashState.geldservice)
                .navigate(new LoansTabNavigation());

        // initial has no screen of its own; onPendingSlip jumps straight to the barcode of an
        // existing slip, while onInit opens the kind selection.
        flowConfiguration.state(SelravioCashState.initial)
                .transition(SelravioCashEvent.onPendingSlip, SelravioCashState.barcode)
                .transition(SelravioCashEvent.onInit, SelravioCashState.selectSelravioCashKind);

        // This state registers no navigation, so startFlow builds the kind-selection screen
        // itself. onBack from here goes to geldservice, the loans tab, and not to products.
        flowConfiguration.state(SelravioCashState.selectSelravioCashKind)
                .transition(SelravioCashEvent.onBack, SelravioCashState.geldservice)
                .transition(SelravioCashEvent.onCashIn, SelravioCashState.cashinAmount)
                .transition(SelravioCashEvent.onCashOut, SelravioCashState.cashoutAmount)
                .transition(SelravioCashEvent.onNearby, SelravioCashState.nearbyStores)
                .transition(SelravioCashEvent.onTutorial, SelravioCashState.tutorial);

        // The nearby-store screens reached from the kind selection use these two states; the
        // barcode screen has its own pair so that onBack returns there.
        flowConfiguration.state(SelravioCashState.nearbyStores)
                .transition(SelravioCashEvent.onBack, SelravioCashState.selectSelravioCashKind)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onList, SelravioCashState.nearbyStoresList)
                .navigate(new NearbyStoresNavigation(this));

        flowConfiguration.state(SelravioCashState.nearbyStoresList)
                .transition(SelravioCashEvent.onBack, SelravioCashState.nearbyStores)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .navigate(new NearbyStoresListNavigation(this));

        flowConfiguration.state(SelravioCashState.tutorial)
                .transition(SelravioCashEvent.onBack, SelravioCashState.selectSelravioCashKind)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .navigate(new TutorialNavigation(this));

        // All three tutorial states open the same screen and differ only in where onBack leads:
        // the kind selection, cashinAmount or cashoutAmount.
        flowConfiguration.state(SelravioCashState.tutorialForCashIn)
                .transition(SelravioCashEvent.onBack, SelravioCashState.cashinAmount)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .navigate(new TutorialNavigation(this));

        flowConfiguration.state(SelravioCashState.tutorialForCashOut)
                .transition(SelravioCashEvent.onBack, SelravioCashState.cashoutAmount)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .navigate(new TutorialNavigation(this));

        // Cash-in amount goes to the fees summary before the PIN.
        flowConfiguration.state(SelravioCashState.cashinAmount)
                .transition(SelravioCashEvent.onBack, SelravioCashState.selectSelravioCashKind)
                .transition(SelravioCashEvent.onTutorial, SelravioCashState.tutorialForCashIn)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onAmountConfirmed, SelravioCashState.cashinFeesResume)
                .navigate(new CashInAmountNavigation(this));

        // Cash-out amount goes straight to the PIN, with no fees state in between.
        flowConfiguration.state(SelravioCashState.cashoutAmount)
                .transition(SelravioCashEvent.onBack, SelravioCashState.selectSelravioCashKind)
                .transition(SelravioCashEvent.onTutorial, SelravioCashState.tutorialForCashOut)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onAmountConfirmed, SelravioCashState.cashoutPin)
                .navigate(new CashOutAmountNavigation(this));

        flowConfiguration.state(SelravioCashState.cashinFeesResume)
                .transition(SelravioCashEvent.onBack, SelravioCashState.cashinAmount)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onFeesAccepted, SelravioCashState.cashinPin)
                .navigate(new FeesResumeNavigation(this));

        // Both PIN states lead to barcode on onPinEntered, and onBack returns each to the step
        // before it, the fees summary for cash-in and the amount for cash-out.
        flowConfiguration.state(SelravioCashState.cashinPin)
                .transition(SelravioCashEvent.onBack, SelravioCashState.cashinFeesResume)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onPinEntered, SelravioCashState.barcode)
                .navigate(new PinNavigation(this));

        flowConfiguration.state(SelravioCashState.cashoutPin)
                .transition(SelravioCashEvent.onBack, SelravioCashState.cashoutAmount)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onPinEntered, SelravioCashState.barcode)
                .navigate(new PinNavigation(this));

        // barcode defines no onBack transition; from here the flow only goes to products on
        // onCancel or to nearbyStoresBarcode on onNearby.
        flowConfiguration.state(SelravioCashState.barcode)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onNearby, SelravioCashState.nearbyStoresBarcode)
                .navigate(new BarcodeNavigation(this));

        // Mirrors nearbyStores but returns to barcode on onBack, so the user can leave the code,
        // look up stores and come back to it.
        flowConfiguration.state(SelravioCashState.nearbyStoresBarcode)
                .transition(SelravioCashEvent.onBack, SelravioCashState.barcode)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .transition(SelravioCashEvent.onList, SelravioCashState.nearbyStoresBarcodeList)
                .navigate(new NearbyStoresNavigation(this));

        flowConfiguration.state(SelravioCashState.nearbyStoresBarcodeList)
                .transition(SelravioCashEvent.onBack, SelravioCashState.nearbyStoresBarcode)
                .transition(SelravioCashEvent.onCancel, SelravioCashState.products)
                .navigate(new NearbyStoresListNavigation(this));

        return flowConfiguration;
    }


    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    class ProductsTabNavigation implements Navigation {
        @Override
        public void navigate(final NavigationCallback callback) {
            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put("TAB_TO_BE_SHOWN", 3);
            callback.onResult(new ActionNavigation(MainActivity.class, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP}, null));
        }
    }

    class LoansTabNavigation implements Navigation {
        @Override
        public void navigate(final NavigationCallback callback) {
            // The loans tab is chosen by its ordinal in TabSingleton.TAB_CONTAINERS, passed under
            // selected_page; reordering that enum changes the tab that opens.
            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put("selected_page", TabSingleton.TAB_CONTAINERS.LOANS.ordinal());
            callback.onResult(new ActionNavigation(MainActivity.class, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP}, extras));
        }
    }

    /**
     * Each of these Navigation classes builds a new view model on every navigate call, so
     * returning to a screen gives it a fresh view model tied to the same coordinator.
     */
    class NearbyStoresNavigation implements Navigation {
        private final SelravioCashPluginCoordinator coordinator;

        public NearbyStoresNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {
            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put(KEY_VIEWMODEL, new NearbyStoresViewModel(coordinator));

            callback.onResult(new ActionNavigation(NearbyStoresActivity.class, null, extras));
        }
    }


    class NearbyStoresListNavigation implements Navigation {
        private final SelravioCashPluginCoordinator coordinator;

        public NearbyStoresListNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {
            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put(KEY_VIEWMODEL, new NearbyStoresListViewModel(coordinator));

            callback.onResult(new ActionNavigation(NearbyStoresListActivity.class, null, extras));
        }
    }


    class TutorialNavigation implements Navigation {

        private final SelravioCashPluginCoordinator coordinator;

        TutorialNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {

            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put(KEY_VIEWMODEL, new SelravioCashTutorialViewModel(coordinator));

            callback.onResult(new ActionNavigation(SelravioCashTutorialActivity.class, null, extras));
        }
    }

    class CashInAmountNavigation implements Navigation {
        private final SelravioCashPluginCoordinator coordinator;

        CashInAmountNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {

            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put(KEY_VIEWMODEL, new CashInAmountViewModel(coordinator));

            callback.onResult(new ActionNavigation(CashInAmountActivity.class, null, extras));
        }
    }

    class CashOutAmountNavigation implements Navigation {
        private final SelravioCashPluginCoordinator coordinator;

        CashOutAmountNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {

            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put(KEY_VIEWMODEL, new CashOutAmountViewModel(coordinator));

            callback.onResult(new ActionNavigation(CashOutAmountActivity.class, null, extras));
        }
    }

    class FeesResumeNavigation implements Navigation {
        private final SelravioCashPluginCoordinator coordinator;

        FeesResumeNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {

            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put(KEY_VIEWMODEL, new FeesResumeViewModel(coordinator));

            callback.onResult(new ActionNavigation(FeesResumeActivity.class, null, extras));
        }
    }

    class PinNavigation implements Navigation {
        private final SelravioCashPluginCoordinator coordinator;

        public PinNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {

            final HashMap<String, Serializable> extras = new HashMap<>(1);
            extras.put(KEY_VIEWMODEL, new SelravioCashPinViewModel(coordinator));

            callback.onResult(new ActionNavigation(SelravioCashPinActivity.class, null, extras));
        }
    }

    class BarcodeNavigation implements Navigation {
        private final SelravioCashPluginCoordinator coordinator;

        BarcodeNavigation(SelravioCashPluginCoordinator aCoordinator) {
            coordinator = aCoordinator;
        }

        @Override
        public void navigate(final NavigationCallback callback) {

            final HashMap<String, Serializable> extras = new HashMap<>(1);

            extras.put(KEY_VIEWMODEL, new SelravioCashBarcodeViewModel(coordinator));
            // The coordinator goes into a map typed HashMap<String, Serializable>, so its type
            // must be Serializable; Java serialization would not carry the static flow or request
            // with it.
            extras.put(KEY_COORDINATOR, coordinator);

            callback.onResult(new ActionNavigation(SelravioCashBarcodeActivity.class, null, extras));
        }
    }

    //states
    public enum SelravioCashState {
        /**
         * Starting state of the default constructor; it has no navigation and only accepts
         * onPendingSlip and onInit.
         */
        initial,
        selectSelravioCashKind,
        tutorial,
        tutorialForCashIn,
        tutorialForCashOut,
        cashinAmount,
        cashoutAmount,
        cashinFeesResume,
        nearbyStores,
        nearbyStoresList,
        nearbyStoresBarcode,
        nearbyStoresBarcodeList,
        cashinPin,
        cashoutPin,
        barcode,
        /**
         * Leaves the flow for the loans tab of MainActivity.
         */
        geldservice,
        /**
         * Leaves the flow for MainActivity; onCancel from most cash screens leads here.
         */
        products
    }

    //events
    public enum SelravioCashEvent {
        /**
         * Only initial has a transition for this event.
         */
        onPendingSlip,
        onBack,
        onCancel,
        onInit,
        onNearby,
        onList,
        onTutorial,
        onCashIn,
        onCashOut,
        onAmountConfirmed,
        onFeesAccepted,
        onPinEntered,
        onCodeCreated,
    }


    /**
     * Replaces the shared request for every instance; passing null makes the next
     * getSelravioCashRequestInstance create a fresh one.
     */
    public static void setSelravioCashRequest(SelravioCashRequest aRequest) {
        request = aRequest;
    }

    /**
     * Returns the static flow, shared by all instances and replaced whenever a coordinator is
     * constructed.
     */
    public Flow getFlow() {
        return selravioCashFlow;
    }

    public SelravioCashRequest getRequest() {
        return request;
    }

    /**
     * Forwards to the shared static flow, whichever instance calls it; the callback is handed to
     * Flow.trigger as given, and startFlow passes null.
     */
    public void launchTrigger(SelravioCashEvent aSelravioCashEvent, NavigationCallback aNavigationCallback) {
        selravioCashFlow.trigger(aSelravioCashEvent, aNavigationCallback);
    }


    /**
     * Loads the slip into the shared request before triggering, so the request already holds the
     * slip's barcode, id, expiry, amount and kind when the barcode state's navigation runs. The
     * inner callback passes each result unchanged to the caller's PendingSlipCallback.
     */
    @Override
    public void pendingSlip(final Slip aSlip, final PendingSlipCallback aCallback) {
        refillSelravioCashRequest(aSlip);
        launchTrigger(SelravioCashEvent.onPendingSlip, new NavigationCallback() {
            @Override
            public void onResult(Object object) {
                aCallback.onResult(object);
            }
        });

    }

    /**
     * Moves the flow from initial to selectSelravioCashKind without a callback, then builds that
     * screen's ActionNavigation directly, because the state has no navigation of its own. The
     * coordinator itself also goes into the extras under KEY_COORDINATOR.
     */
    @Override
    public ActionNavigation startFlow() {
        launchTrigger(SelravioCashEvent.onInit, null);

        final int[] flags = new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP};
        final HashMap<String, Serializable> extras = new HashMap<>(2);
        extras.put(KEY_VIEWMODEL, new SelectSelravioCashKindViewModel(this));
        extras.put(KEY_COORDINATOR, this);

        return new ActionNavigation(SelectSelravioCashKindActivity.class, flags, extras);
    }

    /**
     * Reuses the existing request when there is one, so it overwrites only these six fields and
     * leaves any other values from an earlier flow in place. A null slip throws a
     * NullPointerException at the first getter.
     */
    void refillSelravioCashRequest(Slip slip) {
        // get or create the request
        request = getSelravioCashRequestInstance();

        request.setBarcodeCodeEan13(slip.getBarcodeEan13());
        request.setBarcodeCodeImage(slip.getBarcodeImage());
        request.setSlipId(slip.getId());
        request.setExpiresAt(slip.getExpiresAt());
        request.setAmount(slip.getAmount());
        // The slip's kind is converted through CashKind.transform and not copied as it is.
        request.setKind(SelravioCashRequest.CashKind.transform(slip.getKind()));
    }
}
