/*
 * Cards tab, kept as one shared instance and driven by MyCardPresenter, which it builds in
 * onCreateView and releases in onDestroyView. The presenter calls back through CardActionListener
 * for card actions, and through MyCardView for progress, messages, permissions and the lock-screen
 * check. Most actions open PayPinActivity with a Mode, or the activation, limits, order and card
 * selection screens. Two flows return results: showing details under REQUEST_DETAILS brings back
 * the card number, and activation under REQUEST_ACTIVATION may chain an unlock. A CountDownTimer
 * hides revealed details again after the time the presenter sets.
 */
package com.talvenia.selravio.views.card;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.data.models.card.ResultCardGeoblocking;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.inputcodes.CvcActivateCardActivity;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.cardselection.AvailableCardsSelectionActivity;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;
import unnamed.BannerIncludeBinding;
import unnamed.BaseTabFragment;
import unnamed.MyCardPresenter;
import unnamed.MyCardView;
import unnamed.DefaultCardSelectionInfo;
import unnamed.PayPinDialogs;

/**
 * The cards tab of the main screen (TabSingleton, MainPagerAdapter, AppTabSingleton), and the mode
 * that the card screens hand each other to say which card action runs. No file of the first commit
 * holds it; written from its callers, with only what they use. One instance is shared, as the other
 * tabs do (ProductsFragment), until setInstance replaces it.
 * The tab shows fragment_my_card (BannerIncludeBinding: the card options and the banner)
 * run by MyCardPresenter, for which it is the CardActionListener and the MyCardView; each card action
 * opens its screen (the pay PIN in the action's mode, the CVC activation, the limits, the card order
 * and selection); with no card to choose from, the card that DefaultCardSelectionInfo makes of the
 * customer's card is ordered.
 */
public class MyCardFragment extends BaseTabFragment implements MyCardPresenter.CardActionListener, MyCardView {

    /**
     * Request codes told apart in onActivityResult; only these two screens are started for a
     * result.
     */
    private static final int REQUEST_DETAILS = 1;
    private static final int REQUEST_ACTIVATION = 2;

    /**
     * Handed out by getInstance and replaced only through setInstance.
     */
    private static MyCardFragment instance;

    private BannerIncludeBinding binding;
    private MyCardPresenter presenter;
    /**
     * At most one timer runs, because a new onPinTimerSet cancels the old one.
     */
    private CountDownTimer detailsTimer;
    /**
     * Set by openActivation and read when the activation result returns; it decides whether
     * unlocking follows.
     */
    private boolean unlockAfterActivation;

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
        // The tab title is read through the application context, so MyApplication must be set up
        // before the first instance is made.
        super(MyApplication.getAppContext().getString(R.string.tab_cards_stripe));
    }

    public static MyCardFragment getInstance() {
        // Created on the first request and returned for every later call.
        if (instance == null) {
            instance = new MyCardFragment();
        }
        return instance;
    }

    public static void setInstance(MyCardFragment fragment) {
        instance = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container nothing is built: binding and presenter stay null, and onResume then
        // skips loading.
        if (container == null) {
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_card, container, false);
        // The host must be a SelravioActivity. The fragment is passed both as the action listener
        // and as the view.
        presenter = new MyCardPresenter((SelravioActivity) getActivity(), this, binding, this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Loaded on every resume, so a card changed on a PIN or order screen shows when the
            // tab returns.
            presenter.loadCard();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Set to null after release, so the null checks elsewhere skip calls that arrive after
            // the view is gone.
            presenter.release();
            presenter = null;
        }
    }

    /**
     * CardOrderPresenter calls this before the card details show again: the revealed details are
     * hidden.
     */
    public void resetCardState() {
        if (presenter != null) {
            presenter.closeDetails();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens, and results arriving after onDestroyView, are ignored.
        if (resultCode != Activity.RESULT_OK || presenter == null) {
            return;
        }
        // A details result without data is dropped.
        if (requestCode == REQUEST_DETAILS && data != null) {
            // The card number that CardActionViewModel.returnCardResult hands back.
            presenter.setCardNumber(data.getStringExtra(NativeBridge.lookupString(13466)));
            // The number is set before the details are made visible.
            presenter.setPinVisible(true);
        } else if (requestCode == REQUEST_ACTIVATION && unlockAfterActivation) {
            openPayPin(Mode.UNLOCK_CARD);
        }
    }

    private SelravioActivity host() {
        return (SelravioActivity) getActivity();
    }

    private void openPayPin(Mode mode) {
        // Plain start, so these screens return nothing to this fragment; onResume reloads the card
        // afterwards.
        startActivity(new Intent(getActivity(), PayPinActivity.class).putExtra(PayPinActivity.EXTRA_MODE, mode));
    }

    private void openIssueCard(AvailableCard card, Mode mode) {
        startActivity(new Intent(getActivity(), IssueNewCardActivity.class)
                .putExtra(IssueNewCardActivity.EXTRA_CARD, card)
                .putExtra(IssueNewCardActivity.EXTRA_MODE, mode));
    }

    // CardActionListener: the card options' actions

    @Override
    public void onActivate() {
        openActivation(false);
    }

    /** The pay PIN is shown after the CVC and the security question (PayPinDialogs' CVC dialog). */
    @Override
    public void showPin() {
        PayPinDialogs.showCvcDialog(host());
    }

    /** The revealed details hide again when the time is up. */
    @Override
    public void onPinTimerSet(int initialValue, int delta) {
        if (detailsTimer != null) {
            // Stops a running timer so an older one cannot hide the details early.
            detailsTimer.cancel();
        }
        // initialValue is the total time and delta the tick interval, both in milliseconds; with
        // 30000 and 1000 the details hide 30 seconds later. Ticks do nothing.
        detailsTimer = new CountDownTimer(initialValue, delta) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                setDetailsVisible(false);
            }
        }.start();
    }

    @Override
    public void setDetailsVisible(boolean visible) {
        // The timer can finish after onDestroyView; this check makes that a no-op.
        if (presenter != null) {
            presenter.setPinVisible(visible);
        }
    }

    /** The card's details are shown after the pay PIN (SHOW_DETAILS hands back the card number). */
    @Override
    public void onPinRequested() {
        // Started for a result, so the card number comes back under REQUEST_DETAILS.
        startActivityForResult(new Intent(getActivity(), PayPinActivity.class)
                .putExtra(PayPinActivity.EXTRA_MODE, Mode.SHOW_DETAILS), REQUEST_DETAILS);
    }

    @Override
    public void showCardDetails(String cardName, String cardNumber, String expirationDate) {
        // binding is set only when onCreateView got a container, and this call expects that.
        binding.includedContent.cardWidget.setName(cardName);
        binding.includedContent.cardWidget.setCardNumber(cardNumber);
        binding.includedContent.infoLabel.setText(expirationDate);
    }

    /** A tap on the card reveals its details, or hides them while they show. */
    @Override
    public void onUnlock() {
        // Always asks for the PIN; hiding goes through onLock.
        onPinRequested();
    }

    @Override
    public void onLock() {
        setDetailsVisible(false);
    }

    @Override
    public void openLimits(CardLimits cardLimits) {
        // The limits travel as a parcel under CardLimitsActivity.EXTRA_LIMITS.
        startActivity(new Intent(getActivity(), CardLimitsActivity.class).putExtra(CardLimitsActivity.EXTRA_LIMITS, cardLimits));
    }

    /** The block switch turned on: the card is blocked, after which a new one can be ordered. */
    @Override
    public void onReplace() {
        openPayPin(Mode.BLOCK_CARD);
    }

    /** The freeze switch turned off: the card is unlocked. */
    @Override
    public void onCancel() {
        openPayPin(Mode.UNLOCK_CARD);
    }

    /** The freeze switch turned on: the card is locked for now. */
    @Override
    public void onReport() {
        openPayPin(Mode.LOCK_CARD);
    }

    @Override
    public void openActivation(boolean unlockAfter) {
        // Stored before starting, since the choice is needed only when the result returns.
        unlockAfterActivation = unlockAfter;
        startActivityForResult(new Intent(getActivity(), CvcActivateCardActivity.class), REQUEST_ACTIVATION);
    }

    /** The program has no geoblocking screen: the settings are kept as the server gave them. */
    @Override
    public void openGeoblocking(ResultCardGeoblocking resultCardGeoblocking) {
    }

    /** No card to choose from: the customer's card (DefaultCardSelectionInfo) is ordered anew. */
    @Override
    public void onOrderCard() {
        // Uses the same NEW_CARD mode as a card picked from the list.
        openIssueCard(new DefaultCardSelectionInfo().getAvailableCard(), Mode.NEW_CARD);
    }

    @Override
    public void onCardsLoaded(List<AvailableCard> availableCards) {
        // The loaded cards go straight to the selection screen.
        onNewCard(availableCards);
    }

    @Override
    public void onCardSelected(AvailableCard selectedCard) {
        openIssueCard(selectedCard, Mode.NEW_CARD);
    }

    @Override
    public void onReorderCard(AvailableCard selectedCard) {
        // Reordering shares the order screen and is told apart only by the REORDER_CARD mode.
        openIssueCard(selectedCard, Mode.REORDER_CARD);
    }

    @Override
    public void onNewCard(List<AvailableCard> availableCards) {
        // putParcelableArrayListExtra needs an ArrayList of Parcelable, so the list is copied into
        // one, and each card must be Parcelable.
        startActivity(new Intent(getActivity(), AvailableCardsSelectionActivity.class)
                .putParcelableArrayListExtra(AvailableCardsSelectionActivity.EXTRA_CARDS, new ArrayList<Parcelable>(availableCards))
                .putExtra(AvailableCardsSelectionActivity.EXTRA_MODE, Mode.NEW_CARD));
    }

    // MyCardView: what the presenter asks of the screen

    @Override
    public void showProgress() {
        // Progress is shown by the host activity, not by the fragment.
        host().showProgress();
    }

    @Override
    public void hideProgress() {
        host().hideProgress();
    }

    @Override
    public void requestPermission() {
        // Runtime permission requests exist from Android M on; on older versions nothing is asked.
        // The request uses code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.NFC}, 0);
        }
    }

    /** Mobile payments need a secure lock screen: the device's security settings open. */
    @Override
    public void showKeyguardHint() {
        startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }

    @Override
    public void showMessage(int string) {
        // The static showErrorMessage shows the string resource, whatever the host.
        SelravioActivity.showErrorMessage(string);
    }

    @Override
    public boolean isKeyguardSecure() {
        // True when the device has a PIN, pattern or password lock. The fragment must be attached
        // here, or getActivity is null.
        return ((KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
    }

    @Override
    public void launchIntent(Intent intent) {
        // Lets the presenter start any intent it builds through this fragment.
        startActivity(intent);
    }
}
