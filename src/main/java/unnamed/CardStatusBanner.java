/*
 * Fills a redAlert-coloured row with a message and a tap action chosen from the user's session and
 * card state. onItemChanged binds the row's subtitle as statusText, hides the title and icon,
 * clears the root's click handler and then calls refreshStatus. statusText must therefore be bound
 * before refreshStatus or showProcessingMessage run. refreshStatus asks CustomerController about
 * the session and identity check and asks CreditCardController for the card status. It then routes
 * each status to showMessage with a listener that starts a card screen or loads the card fee.
 * onReorderCard and onNewCard open the issue-card and card-selection screens.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.IssueNewCardActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.CvcActivateCardActivity;
import com.talvenia.selravio.views.card.inputcodes.CvcActivateRenewalActivity;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.cardselection.AvailableCardsSelectionActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class CardStatusBanner extends BannerPresenter implements PageVisibilityListener, MyCardPresenter.ActivationListener {

    /**
     * Subtitle view of the current row, set in onItemChanged. It is null until then, and every
     * message method writes to it.
     */
    private TextView statusText;
    private SelravioActivity activity;
    private CreditCardController cardController;

    private CustomerController customerController;
    private MoodController moodTracker;
    /**
     * Built with this presenter for both constructor arguments. Its loadCreditCardFee is the tap
     * action for permanently blocked, expired and revoked cards.
     */
    private CreditCardFeeLoader cardActions;

    public CardStatusBanner(SelravioActivity activity) {
        super(activity);

        this.activity = activity;
        // Controllers are created before any row is bound, so refreshStatus can query them as soon
        // as onItemChanged runs.
        initControllers();
    }

    /**
     * Shows one status message. It records a presentation mood event on every call, so each
     * refresh counts again. It then makes the text visible, sets it and installs the listener,
     * replacing whatever action the previous status left. When icon is not -1, a looked-up string
     * and the card-ordered text are appended after the message.
     */
    private void showMessage(int resourceId, int icon, View.OnClickListener listener) {

        moodTracker.submitMood(MoodEvent.TypeMood.APP_PRESENTED_YELLOW_NOTIFICATION_BANNER);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(resourceId);
        if (icon != -1) {
            statusText.append(NativeBridge.lookupString(10823));
            statusText.append(activity.getText(R.string.tips_topbar_card_ordered));
        }
        statusText.setOnClickListener(listener);
    }

    /**
     * Starts card issuance with the chosen card and mode as extras under looked-up keys. With
     * request code 5, the result reaches the activity's onActivityResult.
     */
    private void openIssueCard(final AvailableCard selectedCard, final MyCardFragment.Mode mode) {
        Intent intent = new Intent();
        intent.setClass(activity, IssueNewCardActivity.class);
        intent.putExtra(NativeBridge.lookupString(10824), selectedCard);
        intent.putExtra(NativeBridge.lookupString(10825), mode);
        activity.startActivityForResult(intent, 5);
    }

    /**
     * Request codes tell the results apart. NEW_CARD uses 4 and any other mode uses 5, the same
     * code openIssueCard uses.
     */
    private void openCardSelection(final ArrayList<Parcelable> availableCards, final MyCardFragment.Mode mode) {
        Intent intent = new Intent();
        intent.setClass(activity, AvailableCardsSelectionActivity.class);
        intent.putParcelableArrayListExtra(NativeBridge.lookupString(10826), availableCards);
        intent.putExtra(NativeBridge.lookupString(10827), mode);
        int code = 5;
        if (mode == MyCardFragment.Mode.NEW_CARD) {
            code = 4;
        }
        activity.startActivityForResult(intent, code);
    }

    private void initControllers() {
        customerController = new CustomerController(activity);
        cardController = new CreditCardController();
        moodTracker = new MoodController();
        cardActions = new CreditCardFeeLoader(this, this);
    }

    /**
     * Started with plain startActivity, so unlike the issuance and PIN screens no result comes
     * back to the activity.
     */
    private void openCvcActivation() {
        Intent intent = new Intent(activity, CvcActivateCardActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Renewal counterpart of openCvcActivation, used for ACTIVE_RENEWAL_INPROGRESS.
     */
    private void openCvcRenewal() {
        Intent intent = new Intent(activity, CvcActivateRenewalActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens PIN entry in UNLOCK_CARD mode for a temporarily locked card. Its result arrives with
     * request code 3.
     */
    private void openPayPin() {
        Intent intent = new Intent(activity, PayPinActivity.class);
        intent.putExtra(NativeBridge.lookupString(10828), MyCardFragment.Mode.UNLOCK_CARD);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Reorder path: opens issuance for the single selected card in REORDER_CARD mode.
     */
    @Override
    public void onReorderCard(final AvailableCard selectedCard) {
        openIssueCard(selectedCard, MyCardFragment.Mode.REORDER_CARD);
    }

    /**
     * Copying into an ArrayList of Parcelable compiles because AvailableCard is a Parcelable type.
     * putParcelableArrayListExtra accepts only that list type.
     */
    @Override
    public void onNewCard(final List<AvailableCard> availableCardsList) {
        openCardSelection(new ArrayList<Parcelable>(availableCardsList), MyCardFragment.Mode.NEW_CARD);
    }

    //Updates the status of the card and shows the option belonging to the status
    public void refreshStatus() {
        // The session flag is passed to getCardSelection, so the card status is read even with no
        // account. The status is used only after the early return below.
        boolean isAccountCreated = customerController.hasSession();
        CreditCardController.status cardStatus = cardController.getCardSelection(isAccountCreated).getStatus();

        // Without a session only identity-verification messages apply. If a verification is
        // already on record, the message has no action; otherwise a tap opens
        // VerifyIdentityActivity.
        if (!isAccountCreated) {
            if (customerController.hasVideoIdent()) {
                showMessage(R.string.tips_video_ident_status_004, -1, null);
                // setOnClickListener(null) in showMessage still marks the view clickable, so
                // clickability is switched off here.
                statusText.setClickable(false);
            } else {
                showMessage(R.string.tips_video_ident_status_001, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, VerifyIdentityActivity.class));
                    }
                });
            }
            return;
        }

        // Each status picks a message and a tap action, and several statuses share both. For
        // example, ORDERED and the two incoming-ordered states with an active or temporarily
        // locked card all show the card-ordered text and open CVC activation.
        switch (cardStatus) {
            case LOCKED_TEMPORARY:
                showMessage(R.string.tips_topbar_temporarily_blocked, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPayPin();
                    }
                });
                break;
            // BlOCKED_FOREVER, EXPIRED and REVOKED_OR_LOST share the tap action loadCreditCardFee
            // and differ only in message.
            case BlOCKED_FOREVER:
                showMessage(R.string.tips_topbar_permanently_blocked, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cardActions.loadCreditCardFee();
                    }
                });
                break;
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_ACTIVE:
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_LOCKED_TEMPORARY:
            case ORDERED:
                showMessage(R.string.tips_topbar_card_ordered, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCvcActivation();
                    }
                });
                break;
            case BLOCKED_AND_NEW_ORDERED:
            case INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_UNUSABLE:
                showMessage(R.string.tips_topbar_old_new_lost, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCvcActivation();
                    }
                });
                break;
            // All four processing variants defer to showProcessingMessage, which picks the text by
            // processing state and sets no action.
            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_UNUSABLE:
            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_ACTIVE:
            case INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_LOCKED_TEMPORARY:
            case PROCESSING:
                showProcessingMessage();
                break;
            case EXPIRED:
                showMessage(R.string.tips_topbar_renewal_ordered, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cardActions.loadCreditCardFee();
                    }
                });
                break;
            case REVOKED_OR_LOST:
                showMessage(R.string.tips_topbar_old_lost, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cardActions.loadCreditCardFee();
                    }
                });
                break;
            case ACTIVE_RENEWAL_INPROGRESS:
                showMessage(R.string.tips_topbar_cvc_activate_renewal, -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCvcRenewal();
                    }
                });
                break;
            // An active card needs no message, so the text is hidden rather than emptied.
            case ACTIVE:
                statusText.setVisibility(View.GONE);
                break;
            // A status with no case leaves the text as the previous refresh set it. It only logs
            // the status with a looked-up prefix.
            default:
                DebugLog.debug(getClass().getSimpleName(), NativeBridge.lookupString(10829) + cardStatus);
        }
    }

    /**
     * ACTIVATION_LOCKED and PROCESSING_DIGITAL get their own texts. Any other state, null
     * included, gets the generic processing text.
     */
    public void showProcessingMessage() {
        CreditCardController.ProcessingStates processingState = cardController.getProcessingState();
        if (processingState == CreditCardController.ProcessingStates.ACTIVATION_LOCKED) {
            showMessage(R.string.tips_topbar_card_waiting_for_activation, -1, null);
        } else if (processingState == CreditCardController.ProcessingStates.PROCESSING_DIGITAL) {
            showMessage(R.string.tips_topbar_card_digital, -1, null);
        } else {
            showMessage(R.string.tips_topbar_card_processing, -1, null);
        }
    }

    /**
     * Runs on each bind of the row, and the new subtitle replaces statusText. The hidden style
     * leaves only the subtitle, link text turns white on the alert background, and the root's
     * listener is cleared so taps act through the subtitle only.
     */
    @Override
    public void onItemChanged(final RewardRowBinding row) {
        statusText = row.subtitleText;
        applyHiddenStyle(row);
        row.rootLayout.setBackgroundColor(ContextCompat.getColor(row.getRoot().getContext(), R.color.redAlert));
        row.subtitleText.setLinkTextColor(ContextCompat.getColor(row.getRoot().getContext(), R.color.white));
        row.rootLayout.setOnClickListener(null);
        refreshStatus();
    }

    /**
     * Required by the base class. Taps are handled by the listeners that showMessage installs on
     * statusText instead.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Page visibility drives the activity's progress indicator: it is shown when the page appears
     * and hidden when the page leaves.
     */
    @Override
    public void onPageShown() {
        activity.showProgress();
    }

    @Override
    public void onPageHidden() {
        activity.hideProgress();
    }
}
