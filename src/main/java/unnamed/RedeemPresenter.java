/*
 * Shared base for the redeem pickers: it reads the reward balance from the first bonus dashboard,
 * turns it into 50-unit amount choices shown by a number picker with step buttons on small screens
 * or by a RedeemWheelView otherwise, and rebuilds both whenever its observed dashboard changes.
 * Subclasses handle clicks and, after the identity checks here, call computeRedeemAmount, then
 * getRedeemAmount, and pass the result to redeemBonus or openSendBonus. Dialogs and screens are
 * started through an activity held only weakly, and onBonusChanged must set the balance before the
 * picker and wheel are built from it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.NumberPicker;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.Help;
import com.talvenia.selravio.data.entities.Notification;
import com.talvenia.selravio.data.entities.bonus.ResponseRedeem;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.bonus.help.HelpActivity;
import com.talvenia.selravio.views.bonus.redeem.RedeemWheelView;
import com.talvenia.selravio.views.bonus.sendbonus.ContactsSendBonusActivity;
import com.talvenia.selravio.views.card.NotificationActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

/**
 * Abstract class, providing common functionality for the different redeem options displayed on the bonus dashboard
 */
public abstract class RedeemPresenter extends BonusBasePresenter implements View.OnClickListener, RedeemView {

    /**
     * Flag store read by isSwipeEnabled and set by reset; it is created in bindClicks, the first
     * step of the constructor.
     */
    FirstOnSuccessPreferences redeemHelper;

    /**
     * Booking listener kept for subclasses; nothing in this class calls it.
     */
    protected final BookingView listener;

    /**
     * Held weakly so the presenter does not keep the activity alive; getActivity returns its
     * referent.
     */
    private WeakReference<SelravioActivity> activityRef;
    private RedeemPickerBinding binding;
    /**
     * Dashboard observable of this class's own, obtained in bindClicks; refresh removes the
     * listeners placed on it.
     */
    private Observable<BonusDashboard> dashboardResults;
    /**
     * Replaced on every setupWheelView call; the old instance is removed from the bottom bar first
     * so only one is shown.
     */
    private RedeemWheelView wheelView;
    /**
     * Choices built by buildRedeemOptions; on small screens the picker value indexes into this
     * array and computeRedeemAmount parses the chosen entry.
     */
    private String[] redeemOptions;
    /**
     * selectedIndex starts at 1 and setupSelectorButtons clamps it to at most length minus 2;
     * redeemAmount stays 0 until computeRedeemAmount runs.
     */
    private int redeemAmount = 0, selectedIndex = 1;
    /**
     * Supplies the stored user data that isIdentityVerified checks for a successful video
     * identification.
     */
    private final SessionController identityHelper;
    /**
     * Copied from the first dashboard by onBonusChanged; it keeps its previous value when no
     * dashboard exists.
     */
    private double rewardBalance;

    /**
     * Creates the redeem presenter and sets up its views
     *
     * @param activity activity used to show dialogs and start screens
     * @param binding  binding to the views needed to be populated
     */
    RedeemPresenter(final SelravioActivity activity, final RedeemPickerBinding binding, final BookingView listener) {

        this.listener = listener;
        this.binding = binding;
        this.activityRef = new WeakReference<>(activity);
        this.identityHelper = new SessionController();

        // Order matters: bindClicks creates redeemHelper and starts observing the dashboard,
        // onBonusChanged fills rewardBalance, and only then can setupWheel and setupWheelView
        // build the choices and the wheel from that balance. Subclass constructors run after all
        // of this, so their visibility and text changes come last.
        bindClicks();
        onBonusChanged();
        setupWheel();
        setupWheelView();
    }

    /**
     * Recursive method for creating the jumping effect on the wheel.
     *
     * @param fromDegrees    degrees to flip from
     * @param toDegrees      degrees to flip to
     * @param numberOfSpines number of jumps
     */
    private void spinWheel(float fromDegrees, final float toDegrees, final int numberOfSpines) {

        // Deceleration eases each swing out, and fill-after leaves the view at the end angle
        // instead of snapping back.
        AnimationSet animation = new AnimationSet(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setFillEnabled(true);

        // Each swing pivots on the view's centre (half its own width and height) and lasts 150 ms.
        final RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(150);
        rotate.setFillAfter(true);

        animation.addAnimation(rotate);

        rotate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation a) {

            }

            @Override
            public void onAnimationEnd(Animation a) {

                // Each end starts the reverse swing with the count raised by one, so a call with
                // count 0 runs swings 0 through 6: seven swings of 150 ms, about 1050 ms,
                // alternating 0 to -20 and back, the last one 0 to -20, which leaves the wheel at
                // -20 degrees.
                if (numberOfSpines < 6) {
                    spinWheel(toDegrees, fromDegrees, numberOfSpines + 1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {

            }
        });
        wheelView.startAnimation(animation);
    }

    /**
     * Sets up the number picker with the redeem choices
     */
    private void setupWheel() {

        binding.arrowImage.setOnTouchListener(null);
        binding.arrowImage.setOnClickListener(null);

        // Rebuilt from the current rewardBalance; a balance of 175 yields four entries, indices 0
        // to 2 holding the 50, 100 and 150 amounts.
        redeemOptions = buildRedeemOptions();
        binding.picker.setMinValue(0);

        // With a single choice the maximum and displayed values are not set, so the picker keeps
        // the range it had; with two or more the range becomes 0 to length minus 1.
        if (redeemOptions != null && redeemOptions.length > 1) {
            binding.picker.setMaxValue(redeemOptions.length - 1);
            binding.picker.setDisplayedValues(redeemOptions);
        }

        // No wrapping, so scrolling stops at the first and last choice; blocking descendant focus
        // keeps the picker's inner text field from taking focus.
        binding.picker.setWrapSelectorWheel(false);
        binding.picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        ViewStyler.setPickerTypeface(binding.picker, Typeface.BOLD);
        setupSelectorButtons();
    }

    private void setupSelectorButtons() {

        // On small screens the bottom bar holding the wheel is hidden and two images act as step
        // buttons for the picker; on other screens this block does nothing.
        if (TextSpanUtils.isSmallScreen()) {

            // Clamps to the second-to-last index, so the final entry, which buildRedeemOptions
            // fills with a label instead of an amount, is not selected here: with four options the
            // highest index is 2, with one option max(0, -1) gives 0.
            if (selectedIndex > redeemOptions.length - 2) {
                selectedIndex = Math.max(0, redeemOptions.length - 2);
            }

            // The picker range is only set when there is more than one option, so the value is
            // only set then.
            if (redeemOptions.length > 1) {

                binding.picker.setValue(selectedIndex);
            }

            binding.bottomBar.setVisibility(View.GONE);
            binding.backgroundImage.setVisibility(View.VISIBLE);
            binding.logoImage.setVisibility(View.VISIBLE);

            binding.backgroundImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Steps down one choice, stopping at index 0.
                    if (selectedIndex > 0) {

                        selectedIndex--;
                        binding.picker.setValue(selectedIndex);
                    }
                }
            });

            binding.logoImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Steps up one choice, stopping at length minus 2, the same bound as the clamp
                    // above.
                    if (selectedIndex < redeemOptions.length - 2) {

                        selectedIndex++;
                        binding.picker.setValue(selectedIndex);
                    }
                }
            });
        }
    }

    /**
     * Each call adds a new wheel view to the bottom bar; dashboard changes call it again, and the
     * old one is removed first.
     */
    private void setupWheelView() {

        if (wheelView != null) {
            binding.bottomBar.removeView(wheelView);
        }
        // Built with the balance truncated to an int and tied to the picker; the chosen amount is
        // later read through getSelectedRedeem.
        wheelView = new RedeemWheelView(getActivity(), binding.picker, (int) rewardBalance);
        binding.bottomBar.addView(wheelView);
        wheelView.invalidate();

        // The long-press shake is attached only when the balance is exactly zero at build time; a
        // later rebuild with a positive balance makes a fresh wheel without it.
        if (this.rewardBalance == 0) {

            wheelView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    // Starts the seven-swing shake from 0 towards -20 degrees; returning true
                    // consumes the long press.
                    spinWheel(0f, -20f, 0);
                    return true;
                }
            });
        }
    }

    /**
     * Sets all the clicks and listeners for the relevant buttons
     */
    private void bindClicks() {

        redeemHelper = new FirstOnSuccessPreferences();
        // The presenter itself handles these clicks, so each subclass's onClick decides by view id
        // what the buttons do.
        binding.confirmButton.setOnClickListener(this);
        binding.amountText.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        // On each change the listener recomputes the balance texts, rebuilds the choices and
        // replaces the wheel, in the same order as the constructor.
        dashboardResults = bonusController.observeDashboard();

        ResultsChangeListener dashboardListener = new ResultsChangeListener<Observable<BonusDashboard>>() {

            @Override
            public void onChange(Observable<BonusDashboard> dynamicObjects) {

                onBonusChanged();
                setupWheel();
                setupWheelView();
            }
        };

        dashboardResults.addChangeListener(dashboardListener);
    }

    /**
     * Creates the choices of the wheel given the current reward-balance amount of the customer's bonuses.
     *
     * @return a String array, containing the texts to be displayed by the numberPicker, representing different amounts to be redeemed.
     */
    private String[] buildRedeemOptions() {

        final String unit = getActivity().getString(R.string.language_euro_shortcut);

        // Capped at 5000 and truncated to an int: a balance of 9000 gives 5000, so 100 buckets and
        // 101 entries.
        int maxBonus = (int) Math.min(rewardBalance, 5000); //cap at 5000

        // At least one bucket, so the array has room for an amount and the trailing label: a
        // balance of 30 gives 0 by integer division, raised to 1, so two entries, 50 and the
        // label.
        int buckets = maxBonus / 50 == 0 ? 1 : maxBonus / 50;

        String[] values = new String[buckets + 1];

        // A zero balance replaces the array with a single entry, which setupWheel treats as too
        // short to set the picker range.
        if (maxBonus == 0) {

            values = new String[]{NativeBridge.decode(11563) + unit};
        } else {

            // Entry i holds (i + 1) * 50 plus a NativeBridge text and the unit; the entry at index
            // buckets is then overwritten with a label, so the amounts run from 50 to buckets *
            // 50, e.g. 175 gives 50, 100, 150 and the label.
            for (int i = 0; i <= buckets; i++) {
                values[i] = ((i + 1) * 50) + NativeBridge.decode(11564) + unit;
                if (i == buckets) {
                    values[i] = NativeBridge.decode(11565);
                }
            }
        }

        return values;
    }

    /**
     * Launches the videoident activity.
     */
    private void openVerifyIdentity() {

        final SelravioActivity activity = getActivity();
        activity.startActivity(new Intent(activity, VerifyIdentityActivity.class));
    }

    /**
     * Redeems the given amount on the BonusController and opens the notification screen on success
     *
     * @param amount desired amount to redeem
     */
    void redeemBonus(int amount) {

        final SelravioActivity activity = getActivity();

        // Progress is shown before the request and hidden on both outcomes.
        activity.showProgress();
        bonusController.redeemBonus(amount, new ApiCallbacks.ResultCallback<ResponseRedeem.CustomerStatus>() {

            @Override
            public void onRetrievedObject(ResponseRedeem.CustomerStatus status) {

                Analytics.logEvent(activity, NativeBridge.decode(17321));
                activity.hideProgress();

                // If this refresh updates the observed dashboard, the listener from bindClicks
                // rebuilds the texts, choices and wheel.
                bonusController.refresh();

                Intent intent = new Intent(activity, NotificationActivity.class);
                Notification bonusNotification = new Notification(R.string.send_bonus_redeemed_content);
                Bundle bundle = new Bundle();
                bundle.putSerializable(NativeBridge.decode(17322), bonusNotification);
                intent.putExtras(bundle);
                // The notification travels as a serializable extra and the screen is started for a
                // result with request code 20.
                activity.startActivityForResult(intent, 20);
            }

            @Override
            public void onError(SelravioException exception) {

                activity.hideProgress();

                // handleError in BonusBasePresenter picks a dialog or the activity's error
                // handling from the exception's reason.
                exception.printStackTrace();
                handleError(activity, exception);
            }
        });
    }

    /**
     * Launches the HelpActivity to show differentiated help contents depending on the optionTitle selected.
     *
     * @param title   string resource id to be used for the help activity title
     * @param content string resource id to be used for the help content
     */
    void openHelp(int title, int content) {

        final SelravioActivity activity = getActivity();

        Intent intent = new Intent(activity, HelpActivity.class);
        Bundle bundle = new Bundle();
        // The title is resolved to text here while the content stays a resource id; the third Help
        // argument is null.
        bundle.putSerializable(NativeBridge.decode(11566), new Help(activity.getString(title), content, null));
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    /**
     * @param title     string resource for the dialog title
     * @param message   string resource for the dialog message
     * @param confirm   string resource for the positive dialog button
     * @param dismiss   string resource for the negative dialog button
     * @param onConfirm action to perform on the click of the positive button
     */
    void showActionDialog(int title, int message, int confirm, int dismiss, final View.OnClickListener onConfirm) {

        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), true, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        dialog.setTitleResId(title);
        dialog.setMessageResId(message);

        // The confirm button exists only with a listener and the dismiss button only with a
        // non-zero resource, so showErrorDialog, passing 0 and null, gets a single OK button.
        if (onConfirm != null) {
            dialog.setSecondButton(confirm, new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Dismisses before running the action, so the dialog is gone when the action
                    // opens another dialog or screen.
                    dialog.dismiss();
                    onConfirm.onClick(view);
                }
            });
        }

        if (dismiss != 0) {
            dialog.setFirstButton(dismiss, new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

    @Override
    public void setRedeemEnabled(boolean active) {

        // Enabling does not force the buttons on: onBonusChanged enables them only when the
        // balance is at least 50, and restores the subtitle to black at full opacity.
        if (active) {
            onBonusChanged();
        } else {
            // Disabling shows the subtitle in red at half opacity; onBonusChanged undoes this when
            // a dashboard exists.
            binding.confirmButton.setEnabled(false);
            binding.actionButton.setEnabled(false);
            binding.subtitleText.setTextColor(ContextCompat.getColor(this.activityRef.get(), R.color.colorRed));
            binding.subtitleText.setAlpha(0.5f);
        }
    }

    @Override
    public void refresh() {

        // Removes the listeners on this class's dashboard observable, so dashboard changes stop
        // rebuilding the picker and wheel through them.
        dashboardResults.removeChangeListeners();
    }

    void openSendBonus(int amount) {

        final SelravioActivity activity = getActivity();

        Analytics.logEvent(activity, NativeBridge.decode(11567));

        Intent intent = new Intent(activity, ContactsSendBonusActivity.class);
        // The chosen amount reaches the contacts screen as an int extra; the transition override
        // right after startActivity applies the slide-up animation to this launch.
        intent.putExtra(NativeBridge.decode(11568), amount);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.fake_slide_out);
    }

    /**
     * Updates the balance texts and enables the buttons when the reward balance is at least 50.
     */
    @Override
    public void onBonusChanged() {

        // Buttons start disabled on every call, so they stay off when there is no dashboard or the
        // balance is below 50.
        binding.confirmButton.setEnabled(false);
        binding.actionButton.setEnabled(false);

        // Queries the dashboards afresh instead of using the base class list; only the first entry
        // is read.
        Observable<BonusDashboard> dashboards = bonusController.observeDashboard();

        if (dashboards.size() > 0) {

            BonusDashboard dashboard = dashboards.get(0);
            rewardBalance = dashboard.getReward_balance();

            binding.titleText.setText(LocaleFormatter.formatNumber(rewardBalance) + NativeBridge.decode(11569)
                    + getActivity().getString(R.string.language_euro_shortcut));

            // Reads the last retrieval time for the customer loaded in BonusBasePresenter.
            String text = transactionController.getLastBonusRetrievalTime(customer.getId());
            binding.subtitleText.setText(text);
            binding.subtitleText.setTextColor(ContextCompat.getColor(this.activityRef.get(), R.color.colorBlack));
            binding.subtitleText.setAlpha(1f);

            // The threshold matches the smallest amount buildRedeemOptions offers: a balance of 49
            // keeps both buttons disabled, 50 enables them.
            if (dashboard.getReward_balance() >= 50) {
                binding.confirmButton.setEnabled(true);
                binding.actionButton.setEnabled(true);
            }
        }
    }

    @Override
    public void reset() {

        if (redeemHelper != null) {
            // Setting the flag to true makes isSwipeEnabled return false while it stays set.
            redeemHelper.setOverdraftFirstOnSuccess(true);
        }
    }

    /**
     * If the device has a small screen, gets the selected amount to be redeemed from the number picker, otherwise it gets it from the wheel view.
     */
    void computeRedeemAmount() {

        Analytics.logEvent(getActivity(), NativeBridge.decode(11570));

        if (TextSpanUtils.isSmallScreen()) {
            // On small screens the picker value indexes redeemOptions; one fixed text in the entry
            // is replaced with another and the rest is parsed by Integer.parseInt, which throws
            // NumberFormatException if it is not a plain integer.
            redeemAmount = Integer.parseInt(redeemOptions[binding.picker.getValue()].replace(NativeBridge.decode(11571), NativeBridge.decode(11572)));
        } else {

            // No selection, or one of length 0 or 1, gives an amount of 0; otherwise the wheel's
            // text is replaced the same way and parsed.
            if (wheelView.getSelectedRedeem() != null && wheelView.getSelectedRedeem().length() > 1) {
                redeemAmount = Integer.parseInt(wheelView.getSelectedRedeem().replace(NativeBridge.decode(11573), NativeBridge.decode(11574)));
            } else {
                redeemAmount = 0;
            }
        }
    }

    int getRedeemAmount() {

        return redeemAmount;
    }

    public SelravioActivity getActivity() {

        // Null once the activity has been garbage-collected, since only a weak reference is kept.
        return this.activityRef.get();
    }

    boolean needsVerification() {

        return !customerController.hasSession();
    }

    boolean isIdentityVerified() {

        UserData user = identityHelper.getUserData();
        // True only with no session, stored user data and a successful video identification; the
        // subclass confirm handlers check this first, so the verify prompt appears only for
        // sessionless users without that result.
        return !customerController.hasSession() && user != null && user.isVideoIdentSuccessful();
    }

    void showVerifyIdentityDialog() {

        // Yes opens VerifyIdentityActivity; the other button only closes the dialog.
        showActionDialog(R.string.app_need_identity_title, R.string.app_need_identity_content, R.string.app_yes, R.string.verify_me_later,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        openVerifyIdentity();
                    }
                });
    }

    void showErrorDialog() {

        showActionDialog(R.string.app_need_identity_title, R.string.send_bonus_contact_failed_content, 0, R.string.app_ok_capital, null);
    }

    @Override
    public boolean isSwipeEnabled() {

        // Swipe is allowed only once bindClicks has created the helper and while its flag is
        // false; reset sets it to true.
        return redeemHelper != null && !redeemHelper.isOverdraftFirstOnSuccess();
    }
}
