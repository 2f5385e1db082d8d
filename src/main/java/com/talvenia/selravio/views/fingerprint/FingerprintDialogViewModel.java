/*
 * Drives the fingerprint dialog's view. The constructor allows fingerprint use, darkens the
 * background, wires up the button and a BiometricCallback, and fills in the texts for the dialog
 * type. The owning dialog calls startListening and stopListening as its lifecycle runs. Success or
 * lockout only changes the caption and icon. Cancellation marks fingerprint as not allowed,
 * refreshes session activity when a customer is known and, after a short delay, chooses where to
 * navigate.
 */
package com.talvenia.selravio.views.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.login.LoginActivity;

import unnamed.BiometricCallback;
import unnamed.AlertDialogFingerprintBinding;
import unnamed.FingerprintAuthManager;
import unnamed.FingerprintController;
import unnamed.IntentNavigator;
import unnamed.SessionController;

public class FingerprintDialogViewModel {

    private final AlertDialogFingerprintBinding binding;
    private final SelravioActivity activity;
    private FingerprintController fingerprintManager;
    private BiometricCallback callback;

    public FingerprintDialogViewModel(final SelravioActivity activity, final AlertDialogFingerprintBinding binding, final FingerprintDialogType type) {
        this.activity = activity;
        this.binding = binding;

        fingerprintManager = new FingerprintController();

        // Enabled again for each new dialog; onCancelled turns it off.
        fingerprintManager.setFingerprintAllowed(true);

        binding.rootLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.window_background_dark));

        setUpCallbacks();

        bindStatusText(type);
    }

    private void bindStatusText(final FingerprintDialogType type) {
        binding.captionText.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        // A null type leaves the subtitle and title as the layout defines them; only the caption
        // colour is set.
        if (type != null) {
            switch (type) {
                case SESSION_EXPIRED:
                    binding.subtitleText.setText(R.string.tv_fingerprint_expired_title);
                    binding.titleText.setText(R.string.tv_fingerprint_expired_description);
                    break;
                case SESSION_LOGIN:
                default:
                    binding.subtitleText.setText(R.string.tv_fingerprint_title);
                    binding.titleText.setText(R.string.tv_fingerprint_description);
                    break;
            }
        }
    }

    /**
     * Marked for API level M because the callback compares against FingerprintManager's lockout
     * constant.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setUpCallbacks() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAndLogin();
            }
        });

        callback = new BiometricCallback() {
            @Override
            public void onSucceeded() {
                binding.captionText.setText(R.string.fingerprint_success);
                binding.thumbnailImage.setImageResource(R.drawable.ic_v_26dp_white);
                binding.captionText.setTextColor(ContextCompat.getColor(activity,R.color.text_white));
            }

            @Override
            public void onErrorOccurred(int errorCode, CharSequence errString) {
                // Only a lockout error changes the view; other error codes leave it unchanged.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    binding.thumbnailImage.setImageResource(R.drawable.ic_v_26dp_white);
                    binding.captionText.setTextColor(ContextCompat.getColor(activity,R.color.text_white));
                    binding.captionText.setText(R.string.fingerprint_success_lockout);
                }
            }

            @Override
            public void onHelpRequested(int helpCode, CharSequence helpString) {

            }

            @Override
            public void onCancelled() {
                binding.thumbnailImage.setImageResource(R.drawable.ic_x_26dp_white);
                binding.captionText.setTextColor(ContextCompat.getColor(activity,R.color.card_red_end));
                binding.captionText.setText(R.string.fingerprint_failure);
                // After a cancel, fingerprint is disallowed on the controller, and the last-active
                // time is refreshed only when a customer is loaded.
                fingerprintManager.setFingerprintAllowed(false);
                if (new CustomerController().getCustomer() != null) {
                    new SessionController().refreshLastActive();
                }

                // The failure icon and text stay on screen for 750 ms before navigation runs.
                int delay = 750;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String deepLinkAction = ApplicationSettings.getInstance(activity).getDeepLinkAction();
                        final int activities = IntentNavigator.countActivities((Context) activity);
                        // With at most one activity counted, login starts and any pending deep
                        // link action is passed to it. For example, a count of 3 with an action
                        // set clears the stored action and restarts MainActivity in a fresh task
                        // carrying that action. A count of 3 with no action only finishes the
                        // dialog, returning to the activity below it.
                        if (activities <= 1) {
                            final Intent newIntent = new Intent(activity, LoginActivity.class);
                            if (deepLinkAction != null && !deepLinkAction.isEmpty()) {
                                newIntent.putExtra("deep_link_action", deepLinkAction);
                            }
                            activity.startActivity(newIntent);
                        } else if (deepLinkAction != null && !deepLinkAction.isEmpty()) {
                            // The stored action is emptied before MainActivity receives it as an
                            // extra.
                            ApplicationSettings.getInstance(activity).setDeepLinkAction("");
                            final Intent newIntent = new Intent(activity, MainActivity.class);
                            newIntent.putExtra("deep_link_action", deepLinkAction);
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(newIntent);
                        } else {
                            activity.finish();
                        }
                    }
                }, delay);
            }
        };
    }

    /**
     * Passes the shared callback to the controller; results arrive through that callback.
     */
    public void startListening() {
        fingerprintManager.authenticateFingerprint(activity, callback);
    }

    /**
     * Resets the controller's fingerprint data; the dialog calls this from onPause.
     */
    public void stopListening() {
        fingerprintManager.resetFingerprintData();
    }

    /**
     * Resets the static sessionExpiredShown flag, then opens login; this activity is not finished
     * here.
     */
    public void cancelAndLogin() {
        FingerprintAuthManager.sessionExpiredShown = false;
        final Intent newIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(newIntent);
    }

    /**
     * Selects the dialog texts; SESSION_LOGIN also serves as the switch's default.
     */
    public enum FingerprintDialogType {
        SESSION_EXPIRED, SESSION_LOGIN

    }
}
