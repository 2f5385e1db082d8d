/*
 * Drives a card screen. It reads the card's status from cardController, shows or hides the
 * screen's buttons, switches and card widget to match that status, and turns clicks into navigator
 * calls, analytics events and network fetches. The constructor runs setUp, which builds the helper
 * controllers, subscribes to the card, limits and user-data sources, and renders the first status.
 * After that, every change on a source calls refreshCardState to read the status again and render
 * it again. release undoes the subscriptions and closes cardService, so it belongs at the end of
 * the screen's life.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.NotificationBannerController;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.entities.card.Limits;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.ResultCardGeoblocking;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.mobilepayments.coordinator.MobilePaymentsCoordinator;

import java.text.ParseException;
import java.util.List;

import app.strings.NativeBridge;

public class MyCardPresenter extends CardDetailsPresenter implements View.OnClickListener, PageVisibilityListener, Refreshable {


    /**
     * Static, so one value gates showNotificationBanner for every presenter at once.
     */
    public static boolean enableNotificationBanner = true;

    private final BannerIncludeBinding binding;
    /**
     * Set once in setUp from customerController.isLegacyMode() and passed to every setNormalCard
     * call.
     */
    private boolean normalCardStyle = false;

    private String cardName;
    private String cardNumber;
    /**
     * Written by setPinVisible, so it is true while card details are shown; onClick on cardImage
     * picks onLock or onUnlock from it.
     */
    public boolean cardLocked;

    private NotificationBannerController bannerController;
    private CreditCardFeeLoader cardActions;

    /**
     * Kept in step with the info label's visibility by setPinEnabled; setPinVisible(false) wires
     * the label's click only while this is true.
     */
    private boolean pinEnabled;
    private boolean physicalCard;
    private MobilePaymentsCoordinator mobilePaymentsCoordinator;
    private BroadcastRegistry mobilePaymentsTask;

    private final CardActionListener navigator;
    /**
     * When null, subscribeToSources skips the user-data subscription, and release has no user-data
     * subscription to end.
     */
    private SessionController userDataRepository;

    /**
     * The three sources are held in fields so release can unsubscribe them.
     */
    private Observable<Limits> limitsSource;
    private Observable<UserData> userDataSource;

    private Observable<CreditCard> cardSource;

    private MyCardView view;

    /**
     * setUp runs last because it renders at once through binding and navigator, so both must
     * already be stored.
     */
    public MyCardPresenter(SelravioActivity activity, CardActionListener navigator,
                          BannerIncludeBinding binding, MyCardView view) {
        super(activity);
        this.view = view;
        this.binding = binding;
        this.navigator = navigator;
        setUp();
    }

    /**
     * Order matters: initControllers builds bannerController, which initialize needs at the end of
     * onCardStatusChanged. cardLocked is reset before rendering, so a physical card starts with
     * details hidden through setPinVisible(false).
     */
    private void setUp() {
        initControllers();

        normalCardStyle = customerController.isLegacyMode();
        physicalCard = customerController.hasSession();

        subscribeToSources();

        cardLocked = false;
        // physicalCard comes from whether a session exists, and it picks the card selection that
        // is rendered.
        CardStatusPair cardSelection = cardController.getCardSelection(physicalCard);
        onCardStatusChanged(physicalCard, cardSelection.getStatus());
    }

    /**
     * Shows the pin button and routes its clicks to onClick, where the pinButton case calls
     * navigator.showPin.
     */
    private void setupPinButton() {
        ButtonStyler.show(activity, binding.includedContent.pinButton);
        binding.includedContent.pinButton.setOnClickListener(this);
    }

    /**
     * With no current card the widget is left as it was, but the banner check still runs.
     */
    private void showCardLocked() {
        CreditCard card = getCurrentCard();
        if (card != null) {
            binding.includedContent.cardWidget.setNormalCard(card.getType(), normalCardStyle);
            binding.includedContent.cardWidget.setEnabled(false);
        }
        showNotificationBanner();
    }

    private void showCardUnlocked() {
        CreditCard card = getCurrentCard();
        if (card != null) {
            binding.includedContent.cardWidget.setNormalCard(card.getType(), normalCardStyle);
            binding.includedContent.cardWidget.setEnabled(true);
        }
    }

    /**
     * Draws the activation look, enabled, for a card that has been ordered or is being processed.
     */
    private void showNewCardState() {
        binding.includedContent.cardWidget.setActivateCard();
        binding.includedContent.cardWidget.setEnabled(true);
        showNotificationBanner();
    }

    /**
     * Both mobile-payments helpers are looked up by class name and cast, so an instance of another
     * type fails here with a ClassCastException.
     */
    private void initControllers() {
        bannerController = new NotificationBannerController();
        cardActions = new CreditCardFeeLoader(navigator, this);
        mobilePaymentsTask = (BroadcastRegistry) BroadcastRegistry.getInstance(PluginFactory.MOBILE_PAYMENTS_CONTROLLER_CLASS_NAME);
        mobilePaymentsCoordinator = (MobilePaymentsCoordinator) MobilePaymentsCoordinator.getInstance(PluginFactory.MOBILE_PAYMENTS_COORDINATOR_CLASS_NAME);
    }

    /**
     * Does nothing unless the static flag is on and a first-on-success record exists whose
     * credit-card result equals SUCCESS.ordinal(). It then submits the yellow-banner mood event
     * and asks the overview presenter, if one exists, to refresh its banners.
     */
    private void showNotificationBanner() {
        if (enableNotificationBanner) {
            FirstOnSuccess firstOnSuccess = new FirstOnSuccessReader().getFirstOnSuccess();
            if (firstOnSuccess != null &&
                    (firstOnSuccess.getOnSuccessCreditCard() == FirstOnSuccess.RESULT.SUCCESS.ordinal())) {
                new MoodController().submitMood(MoodEvent.TypeMood.APP_PRESENTED_YELLOW_NOTIFICATION_BANNER);
                if (OverviewFragment.getInstance().getPresenter() != null) {
                    OverviewFragment.getInstance().getPresenter().refreshBanners();
                }
            }
        }
    }

    /**
     * Reads the session and card selection again on every call instead of using the physicalCard
     * field. The switch listeners are detached first, so checked-state changes made while
     * rendering reach no old listener. applyCardStatus then sets the switches for the selection's
     * primary card.
     */
    private void refreshCardState() {
        boolean isPhysical = customerController.hasSession();
        CardStatusPair cardStatusPair = cardController.getCardSelection(isPhysical);
        CreditCard selectedCard = cardStatusPair.getPrimaryCard();
        CreditCardController.status status = cardStatusPair.getStatus();
        clearCheckedListeners();
        onCardStatusChanged(isPhysical, status);
        applyCardStatus(selectedCard, status);
    }

    /**
     * Each subscription is ended only if it was made. The user-data source is ended only when
     * cardService is non-null, and the subscriptions end before the store closes.
     */
    public void release() {
        if (cardSource != null) {
            cardSource.unsubscribe();
        }
        if (limitsSource != null) {
            limitsSource.unsubscribe();
        }
        if (cardService != null) {
            if (userDataSource != null) {
                userDataSource.unsubscribe();
            }
            RealmManager.closeRealmSafely(cardService);
        }
    }

    /**
     * No request is made when cardController is null; errors go to activity.onError.
     */
    public void loadCard() {
        if (cardController != null) {
            cardController.requestCreditCard(new ApiCallbacks.ResultCallback<CreditCard>() {
                @Override
                public void onRetrievedObject(CreditCard result) {

                }

                @Override
                public void onError(SelravioException ex) {
                    activity.onError(ex);
                }
            });
        }
    }

    public void clearCheckedListeners() {
        binding.includedContent.freezeSwitch.setOnCheckedChangeListener(null);
        binding.includedContent.blockSwitch.setOnCheckedChangeListener(null);
    }

    /**
     * Leaves the widget's name unchanged when there is no controller or no current card.
     */
    protected void updateCardName() {
        if (cardController != null && cardController.getCurrentCard() != null) {
            binding.includedContent.cardWidget.setName(cardController.getCurrentCard().getInscription());
        }
    }

    /**
     * Needs a current card, because getCurrentCard() is dereferenced without a check. Progress is
     * shown before the request and hidden on both outcomes, before navigating or reporting the
     * error.
     */
    protected void loadCardLimits() {
        activity.showProgress();
        cardController.fetchCardLimits(getCurrentCard().getId(), new ApiCallbacks.ResultCallback<CardLimits>() {

            @Override
            public void onRetrievedObject(CardLimits cardLimits) {
                activity.hideProgress();
                navigator.openLimits(cardLimits);
            }

            @Override
            public void onError(SelravioException ex) {
                activity.hideProgress();
                activity.onError(ex);
            }
        });
    }

    /**
     * Same shape as loadCardLimits: it needs a current card, and progress is hidden on both
     * success and error.
     */
    protected void loadGeoblocking() {
        activity.showProgress();
        cardController.loadCardSettings(getCurrentCard().getId(), new ApiCallbacks.ResultCallback<ResultCardGeoblocking>() {

            @Override
            public void onRetrievedObject(ResultCardGeoblocking resultCardGeoblocking) {
                activity.hideProgress();
                navigator.openGeoblocking(resultCardGeoblocking);
            }

            @Override
            public void onError(SelravioException ex) {
                activity.hideProgress();
                activity.onError(ex);
            }
        });
    }

    /**
     * The coordinator's result is cast to ActionNavigation, and its intent is launched through the
     * view.
     */
    public void changePin() {
        mobilePaymentsCoordinator.execute(MobilePaymentsCoordinator.Action.changePin, new ActionCallback() {
            @Override
            public void onResult(Object result) {
                ActionNavigation navigation = (ActionNavigation) result;
                view.launchIntent(navigation.createIntent(activity));
            }
        });
    }

    public void requestNewCard() {
        loadAvailableCards();
    }

    /**
     * Each outcome hides progress first: no cards leads to navigator.onOrderCard, a list goes to
     * navigator.onCardsLoaded, and a failure goes to activity.onError.
     */
    protected void loadAvailableCards() {
        activity.showProgress();
        cardController.fetchCreditCards(new CreditCardController.CardsCallback() {

            @Override
            public void onNoCards() {
                activity.hideProgress();
                navigator.onOrderCard();
            }

            @Override
            public void onCardsLoaded(List<AvailableCard> cardList) {
                activity.hideProgress();
                navigator.onCardsLoaded(cardList);
            }

            @Override
            public void onFailure(SelravioException ex) {
                activity.hideProgress();
                activity.onError(ex);
            }
        });
    }

    public void closeDetails() {
        navigator.setDetailsVisible(false);
    }

    /**
     * With no card to take a type from, the widget is drawn disabled with a fixed type string from
     * NativeBridge.
     */
    @Override
    protected void showNoCard() {
        binding.includedContent.cardWidget.setNormalCard(NativeBridge.get(13108), normalCardStyle);
        binding.includedContent.cardWidget.setEnabled(false);

        ButtonStyler.hide(activity, binding.includedContent.unlockButton);
        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        ButtonStyler.show(activity, binding.includedContent.orderButton);

        // initDependencies hides the pin, limits, geoblocking and details controls and disables
        // the pin label.
        initDependencies();
    }

    /**
     * Full active layout: every action is shown, the freeze switch is unchecked, and the card
     * image gets no click handler.
     */
    @Override
    protected void showActiveCard(CreditCard card) {
        binding.includedContent.cardImage.setOnClickListener(null);
        showCardUnlocked();
        setPinEnabled(true);
        ButtonStyler.show(activity, binding.includedContent.pinButton);
        ButtonStyler.show(activity, binding.includedContent.limitsButton);
        ButtonStyler.show(activity, binding.includedContent.geoblockingButton);

        updateSwitch(binding.includedContent.freezeSwitch, false);
        configureSwitch(card, binding.includedContent.blockSwitch);

        ButtonStyler.show(activity, binding.includedContent.orderButton);
        ButtonStyler.show(activity, binding.includedContent.cardDetailsButton);
        ButtonStyler.show(activity, binding.includedContent.unlockButton);
        setSwitchEnabled(true);
    }

    public void setSwitchEnabled(Boolean status) {

    }

    /**
     * Shows the pay-pin dialog with the message and records an analytics event alongside it.
     */
    public void showError(String message) {
        PayPinDialogs.showPayPin(activity, message);
        Analytics.trackEvent(activity, NativeBridge.get(13109));
    }

    /**
     * Label visibility and pinEnabled always change together, because setPinVisible reads the
     * flag.
     */
    public void setPinEnabled(boolean enabled) {
        if (enabled) {
            ButtonStyler.show(activity, binding.includedContent.infoLabel);
            pinEnabled = true;
        } else {
            ButtonStyler.hide(activity, binding.includedContent.infoLabel);
            pinEnabled = false;
        }
    }

    /**
     * The physicalCard parameter shadows the field of the same name. Only a physical card gets the
     * click listeners bound and its pin visibility reapplied from cardLocked, so a refresh while
     * details are showing calls setPinVisible(true) again and restarts the timer. The name, status
     * and banner follow for every card.
     */
    public void onCardStatusChanged(boolean physicalCard,
                                    CreditCardController.status pCardStatus) {
        if (physicalCard) {
            bindClickListeners();

            setPinVisible(cardLocked);
        }

        updateCardName();

        CreditCard card = getCurrentCard();

        showCardStatus(card, pCardStatus);

        initialize();
    }

    @Override
    protected void showNonKyc() {
        showCardLocked();
        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);
        initDependencies();
    }

    @Override
    protected void showLockedTemporary(CreditCard card) {
        showCardLocked();
        setPinEnabled(false);
        ButtonStyler.hide(activity, binding.includedContent.geoblockingButton);
        setSwitchEnabled(false);
        ButtonStyler.show(activity, binding.includedContent.pinButton);
        ButtonStyler.show(activity, binding.includedContent.limitsButton);
        ButtonStyler.show(activity, binding.includedContent.unlockButton);
        updateSwitch(binding.includedContent.freezeSwitch, true);
        configureSwitch(card, binding.includedContent.blockSwitch);
        ButtonStyler.show(activity, binding.includedContent.orderButton);
        ButtonStyler.show(activity, binding.includedContent.cardDetailsButton);
        binding.includedContent.cardImage.setOnClickListener(null);
    }

    /**
     * Sets only the freeze and block switches for a status. For example, ACTIVE unchecks freeze
     * and configures block, LOCKED_TEMPORARY checks freeze, and ORDERED resets freeze and shows
     * block. NO_CARD goes to showNoCard, and any unlisted status shows both switches. A null
     * status throws a NullPointerException at the switch.
     */
    public void applyCardStatus(CreditCard card, CreditCardController.status cardStatus) {
        switch (cardStatus) {
            case NO_CARD:
                showNoCard();
                break;

            case ACTIVE:
            case ACTIVE_RENEWAL_INPROGRESS:
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_ACTIVE:
            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_ACTIVE:
                // Every status whose current card is still active gets an unchecked freeze switch.
                updateSwitch(binding.includedContent.freezeSwitch, false);
                configureSwitch(card, binding.includedContent.blockSwitch);
                break;

            // Here only the freeze switch is set; the block switch is left as it was.
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_UNUSABLE:
                updateSwitch(binding.includedContent.freezeSwitch, true);
                break;

            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_LOCKED_TEMPORARY:
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_LOCKED_TEMPORARY:
            case LOCKED_TEMPORARY:
                updateSwitch(binding.includedContent.freezeSwitch, true);
                configureSwitch(card, binding.includedContent.blockSwitch);
                break;

            case ORDERED:
            case BLOCKED_AND_NEW_ORDERED:
                resetSwitch(binding.includedContent.freezeSwitch);
                ButtonStyler.show(activity, binding.includedContent.blockSwitch);
                break;

            default:
                ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
                ButtonStyler.show(activity, binding.includedContent.blockSwitch);
                break;
        }
    }


    /**
     * Stored for showCardDetails, which setPinVisible(true) calls.
     */
    public void setCardName(String name) {
        cardName = name;
    }

    /**
     * visible=true locks the widget and starts the pin timer with initialValue 120 * 1000 = 120000
     * and delta 1000, then shows the details with the stored name and number. visible=false puts
     * back the preview number and the tap hint.
     */
    public void setPinVisible(boolean visible) {
        cardLocked = visible;
        binding.includedContent.cardWidget.setLocked(visible);
        if (visible) {
            navigator.onPinTimerSet(120 * 1000, 1000);

            navigator.showCardDetails(cardName, cardNumber, formatValidUntil(getCurrentCard()));

        } else {
            binding.includedContent.cardWidget.setCardNumber(activity.getString(R.string.preview_number));

            binding.includedContent.infoLabel.setText(R.string.tap_show_data);
            if (pinEnabled) {
                binding.includedContent.infoLabel.setOnClickListener(this);
            }
        }
    }

    /**
     * Returns the NativeBridge default when parsing fails, after logging the error. The card must
     * be non-null, because only ParseException is caught.
     */
    protected String formatValidUntil(CreditCard card) {
        String validUntil = NativeBridge.get(13110);
        try {
            validUntil = DateFormatter.format(card.getValid_until(),
                    NativeBridge.get(13111), NativeBridge.get(13112));
        } catch (ParseException pe) {
            DebugLog.error(MyCardPresenter.class.getSimpleName(), pe.toString());
        }
        return validUntil;
    }

    @Override
    protected void showRevoked() {
        showCardLocked();

        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        initDependencies();
        ButtonStyler.show(activity, binding.includedContent.unlockButton);
        ButtonStyler.show(activity, binding.includedContent.orderButton);
    }


    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Same layout as showBlockedAndNewOrdered.
     */
    @Override
    protected void showBlockedForever() {
        showCardLocked();
        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        ButtonStyler.show(activity, binding.includedContent.unlockButton);
        initDependencies();
        ButtonStyler.show(activity, binding.includedContent.orderButton);
    }

    @Override
    protected void showBlockedAndNewOrdered() {
        showCardLocked();
        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        ButtonStyler.show(activity, binding.includedContent.unlockButton);
        initDependencies();
        ButtonStyler.show(activity, binding.includedContent.orderButton);
    }

    /**
     * The card is awaited, so only the block switch and the pin button stay visible.
     * setupPinButton runs last and shows the pin button again with its click wired.
     */
    @Override
    protected void showOrdered() {
        showNewCardState();
        setPinEnabled(false);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        ButtonStyler.hide(activity, binding.includedContent.limitsButton);
        ButtonStyler.hide(activity, binding.includedContent.geoblockingButton);

        ButtonStyler.show(activity, binding.includedContent.blockSwitch);
        ButtonStyler.hide(activity, binding.includedContent.cardDetailsButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);
        setSwitchEnabled(false);
        resetSwitch(binding.includedContent.freezeSwitch);
        setupPinButton();
    }

    /**
     * Like showOrdered, except that the card image becomes clickable, leading to onLock or
     * onUnlock depending on cardLocked.
     */
    @Override
    protected void showProcessing() {
        showNewCardState();
        setPinEnabled(false);
        ButtonStyler.hide(activity, binding.includedContent.limitsButton);
        ButtonStyler.hide(activity, binding.includedContent.geoblockingButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);

        ButtonStyler.show(activity, binding.includedContent.blockSwitch);
        ButtonStyler.hide(activity, binding.includedContent.cardDetailsButton);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        setSwitchEnabled(false);
        resetSwitch(binding.includedContent.freezeSwitch);
        setupPinButton();
        binding.includedContent.cardImage.setOnClickListener(this);
    }

    @Override
    protected void showExpired() {
        showCardLocked();

        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);

        initDependencies();
        binding.includedContent.cardImage.setOnClickListener(null);
    }

    @Override
    protected void onSwitchToggled() {
        Analytics.trackEvent(activity, NativeBridge.get(13113));
        navigator.onPinRequested();
    }

    @Override
    protected void onDisableRequested() {
        Analytics.trackEvent(activity, NativeBridge.get(13114));
        navigator.onReplace();
    }

    /**
     * Reads the status again from a fresh selection. unlock is true only for
     * INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_UNUSABLE; for example, ACTIVE leads to
     * openActivation(false).
     */
    @Override
    protected void onEnableRequested() {
        Analytics.trackEvent(activity, NativeBridge.get(13115));

        CardStatusPair cardStatusPair = cardController.getCardSelection(customerController.hasSession());
        CreditCardController.status cardStatus = cardStatusPair.getStatus();
        boolean unlock = cardStatus == CreditCardController.status.INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_UNUSABLE;
        navigator.openActivation(unlock);
    }

    @Override
    protected void onLockDisabled() {
        Analytics.trackEvent(activity, NativeBridge.get(13116));
        navigator.onCancel();
    }

    @Override
    protected void onLockEnabled() {
        Analytics.trackEvent(activity, NativeBridge.get(13117));
        navigator.onReport();
    }

    /**
     * Falls back to a fixed NativeBridge type when there is no current card, and always draws the
     * widget disabled.
     */
    @Override
    protected void showUnknownStatus() {
        CreditCard card = getCurrentCard();

        if (card != null) {
            binding.includedContent.cardWidget.setNormalCard(card.getType(), normalCardStyle);
        } else {
            binding.includedContent.cardWidget.setNormalCard(NativeBridge.get(13118), normalCardStyle);
        }
        binding.includedContent.cardWidget.setEnabled(false);

        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);

        initDependencies();
    }

    @Override
    protected void showUnusableProcessing() {
        showCardLocked();
        ButtonStyler.show(activity, binding.includedContent.freezeSwitch);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);
        initDependencies();
    }

    /**
     * Dispatches on the clicked view's id; any id without a case falls to default and does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardImage:
                // While details are hidden, a tap records an event and unlocks; while they are
                // shown, it locks without an event.
                if (!cardLocked) {
                    Analytics.trackEvent(activity, NativeBridge.get(13119));
                    navigator.onUnlock();
                } else {
                    navigator.onLock();
                }
                break;
            case R.id.infoLabel:
                navigator.onPinRequested();
                break;
            case R.id.orderButton:
                Analytics.trackEvent(activity, NativeBridge.get(13122));
                requestNewCard();
                break;
            case R.id.limitsButton:
                Analytics.trackEvent(activity, NativeBridge.get(13121));
                loadCardLimits();
                break;
            case R.id.geoblockingButton:
                loadGeoblocking();
                break;
            case R.id.pinButton:
                Analytics.trackEvent(activity, NativeBridge.get(13120));
                navigator.showPin();
                break;
            case R.id.mobilePaymentsSwitch:
                refresh();
                break;
            case R.id.changePinButton:
                changePin();
                break;
            case R.id.reportButton:
                // The fee loader was built with navigator in initControllers and reports back
                // through it.
                cardActions.loadCreditCardFee();
                break;
            case R.id.unlockButton:
                Analytics.trackEvent(activity, NativeBridge.get(13123));
                navigator.onActivate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void showIncomingActive() {
        binding.includedContent.cardImage.setOnClickListener(null);
        showCardUnlocked();
        setPinEnabled(true);

        ButtonStyler.show(activity, binding.includedContent.pinButton);
        ButtonStyler.show(activity, binding.includedContent.limitsButton);
        ButtonStyler.show(activity, binding.includedContent.geoblockingButton);
        setSwitchEnabled(true);
        updateSwitch(binding.includedContent.freezeSwitch, false);
        CreditCard card = getCurrentCard();
        configureSwitch(card, binding.includedContent.blockSwitch);

        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);
        ButtonStyler.show(activity, binding.includedContent.cardDetailsButton);
    }

    /**
     * Needs a secure keyguard; otherwise it only shows the generic error. Once the permission
     * check succeeds, a checked mobile-payments switch launches deactivation and an unchecked one
     * launches activation.
     */
    @Override
    public void refresh() {
        if (view.isKeyguardSecure()) {
            view.showProgress();
            mobilePaymentsTask.handlePermissionResult(new ApiCallbacks.ResultCallback<Boolean>() {
                @Override
                public void onRetrievedObject(Boolean registered) {
                    view.hideProgress();
                    if (binding.includedContent.mobilePaymentsSwitch.isChecked()) {
                        view.launchIntent(mobilePaymentsCoordinator
                                .getNavigation(MobilePaymentsCoordinator.Action.deactivateMobilePayments).createIntent(activity));
                    } else {
                        view.launchIntent(mobilePaymentsCoordinator
                                .getNavigation(MobilePaymentsCoordinator.Action.activateMobilePayments).createIntent(activity));
                    }
                }

                @Override
                public void onError(SelravioException ex) {
                    view.hideProgress();
                    // The permission request is made only on API 23 (M) or later; below that,
                    // nothing more is shown once progress is hidden.
                    if (ex != null && ex.getReason() == SelravioException.REASON_OF_ERROR.PERMISSION_NEEDED_FOR_NFC) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            view.requestPermission();
                        }

                    } else if (ex != null && ex.getReason() == SelravioException.REASON_OF_ERROR.KEY_GUARD_DISABLED) {
                        view.showKeyguardHint();
                    } else if (ex != null && ex.getReason() == SelravioException.REASON_OF_ERROR.CONNECTIVITY_ISSUE) {
                        view.showMessage(R.string.connectivity_issue);
                    } else {
                        view.showMessage(R.string.generic_error);
                    }
                }
            }, activity);
        } else {
            view.showMessage(R.string.generic_error);
        }
    }

    @Override
    protected void showIncomingLocked() {
        showCardLocked();
        setPinEnabled(false);
        ButtonStyler.hide(activity, binding.includedContent.geoblockingButton);
        setSwitchEnabled(false);

        ButtonStyler.show(activity, binding.includedContent.pinButton);
        ButtonStyler.show(activity, binding.includedContent.limitsButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);
        updateSwitch(binding.includedContent.freezeSwitch, true);
        configureSwitch(getCurrentCard(), binding.includedContent.blockSwitch);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        ButtonStyler.show(activity, binding.includedContent.cardDetailsButton);
        binding.includedContent.cardImage.setOnClickListener(null);
    }

    /**
     * Paired with onPageHidden, which hides the same progress indicator.
     */
    @Override
    public void onPageShown() {
        activity.showProgress();
    }

    /**
     * The most restricted incoming-card layout: every action is hidden and only the checked freeze
     * switch and the block switch remain.
     */
    @Override
    protected void showIncomingUnusable() {
        showCardLocked();
        setPinEnabled(false);

        ButtonStyler.hide(activity, binding.includedContent.pinButton);
        ButtonStyler.hide(activity, binding.includedContent.geoblockingButton);
        ButtonStyler.hide(activity, binding.includedContent.limitsButton);
        ButtonStyler.hide(activity, binding.includedContent.unlockButton);

        setSwitchEnabled(false);
        updateSwitch(binding.includedContent.freezeSwitch, true);
        ButtonStyler.show(activity, binding.includedContent.blockSwitch);
        ButtonStyler.hide(activity, binding.includedContent.orderButton);
        ButtonStyler.hide(activity, binding.includedContent.cardDetailsButton);
        binding.includedContent.cardImage.setOnClickListener(null);
    }

    @Override
    public void onPageHidden() {
        activity.hideProgress();
    }


    /**
     * Loads the banner model for the CARDS screen into the binding on every status change.
     */
    public void initialize() {
        binding.banner.setViewModel(bannerController.getBanner(activity, NotificationBannerController.Screen.CARDS));
    }

    /**
     * The common layout for states without a usable card: no pin, limits, geoblocking or details,
     * and the block switch shown.
     */
    protected void initDependencies() {
        setPinEnabled(false);

        ButtonStyler.hide(activity, binding.includedContent.pinButton);
        ButtonStyler.hide(activity, binding.includedContent.limitsButton);
        ButtonStyler.hide(activity, binding.includedContent.geoblockingButton);

        ButtonStyler.show(activity, binding.includedContent.blockSwitch);
        ButtonStyler.hide(activity, binding.includedContent.cardDetailsButton);
        setSwitchEnabled(false);
    }

    /**
     * Routes every action view to onClick. The card image is left out, because each status sets or
     * clears its listener itself.
     */
    protected void bindClickListeners() {
        binding.includedContent.infoLabel.setOnClickListener(this);
        binding.includedContent.cardDetailsButton.setOnClickListener(this);
        binding.includedContent.pinButton.setOnClickListener(this);
        binding.includedContent.limitsButton.setOnClickListener(this);
        binding.includedContent.orderButton.setOnClickListener(this);
        binding.includedContent.unlockButton.setOnClickListener(this);
        binding.includedContent.geoblockingButton.setOnClickListener(this);
        binding.includedContent.mobilePaymentsSwitch.setOnClickListener(this);
        binding.includedContent.reportButton.setOnClickListener(this);
    }

    /**
     * Navigation target for every action on this screen, also receiving the results of card
     * ordering and activation.
     */
    public interface CardActionListener extends CardOrderListener, ActivationListener {

        void onActivate();

        void showPin();

        /**
         * setPinVisible passes initialValue 120000 and delta 1000.
         */
        void onPinTimerSet(int initialValue, int delta);

        void setDetailsVisible(boolean visible);

        void onPinRequested();

        void showCardDetails(String cardName, String cardNumber, String expirationDate);

        void onUnlock();

        void onLock();

        void openLimits(CardLimits cardLimits);

        void onReplace();

        void onCancel();

        void onReport();

        /**
         * unlockAfter is true only when onEnableRequested finds
         * INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_UNUSABLE.
         */
        void openActivation(boolean unlockAfter);

        void openGeoblocking(ResultCardGeoblocking resultCardGeoblocking);

        /**
         * Called when fetchCreditCards reports no cards.
         */
        void onOrderCard();

    }

    /**
     * Hears what the card's order flow found: a card to order again in place of the current one, or
     * the cards there are to choose a new one from.
     */
    public interface ActivationListener {
        void onReorderCard(AvailableCard selectedCard);

        void onNewCard(List<AvailableCard> availableCards);

        /** The fee of the card to order again is known (CreditCardFeeLoader): order it again. */
        default void onCardFeeLoaded(AvailableCard selectedCard) {
            onReorderCard(selectedCard);
        }
    }

    public interface CardOrderListener {
        /**
         * Receives the list that loadAvailableCards fetched.
         */
        void onCardsLoaded(List<AvailableCard> availableCards);

        void onCardSelected(AvailableCard selectedCard);
    }


    /**
     * Needs cardService to be non-null, since it is dereferenced at once. Every change on the
     * card, limits or user-data source calls refreshCardState, so the screen follows the stored
     * data. The user-data subscription is made only when userDataRepository is set.
     */
    public void subscribeToSources() {
        cardSource = cardService.query(CreditCard.class).asObservable();
        limitsSource = cardService.query(Limits.class).asObservable();
        if (userDataRepository != null) {
            userDataSource = userDataRepository.getUserDataList();
            ChangeListener<Observable<UserData>> valueListenerUserData =
                    new ChangeListener<Observable<UserData>>() {
                        @Override
                        public void onChange(Observable<UserData> source) {
                            refreshCardState();
                        }
                    };
            userDataSource.subscribe(valueListenerUserData);
        }

        ChangeListener<Observable<CreditCard>> valueListenerCard =
                new ChangeListener<Observable<CreditCard>>() {
                    @Override
                    public void onChange(Observable<CreditCard> source) {
                        refreshCardState();
                    }
                };

        ChangeListener<Observable<Limits>> valueListenerLimits =
                new ChangeListener<Observable<Limits>>() {
                    @Override
                    public void onChange(Observable<Limits> source) {
                        refreshCardState();
                    }
                };

        cardSource.subscribe(valueListenerCard);
        limitsSource.subscribe(valueListenerLimits);
    }

}
