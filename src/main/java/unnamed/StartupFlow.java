/*
 * Runs the startup screen's logic from the constructor. It may first show a stored-credential
 * message on the tile. It then either starts fingerprint login at once or opens the tour after a
 * two-second delay. In both branches it starts a background load of the category mapping and
 * records the first launch in encrypted preferences. presenter.onStartupFinished is called in both
 * branches: immediately for fingerprint, or when the tour opens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.helpers.FingerprintHelper;
import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.tour.TourActivity;

import de.briritra.tracker.param.NMAppProcess;

import java.util.Locale;

import app.strings.NativeBridge;

public class StartupFlow {

    private final SelravioActivity activity;
    private final StartupListener presenter;

    public StartupFlow(SelravioActivity activity, BankTileBinding binding, StartupListener presenter) {
        this.activity = activity;
        this.presenter = presenter;
        setupStartup(binding);
    }

    private void refreshPfmData() {
        // Runs on a plain background thread so the mapping fetch does not block the caller. Its
        // result is not used here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PFMHelper.getCategoryMapping();
            }
        }).start();
    }

    private void setupStartup(BankTileBinding binding) {

        SessionController controller = new SessionController();
        // The message needs both a non-null binding and a registered device.
        if (binding != null && controller.isDeviceRegistered()) {
            showPfmMessage(binding, controller);
        }

        // The fingerprint branch requires Android 6.0 or later and an available fingerprint
        // sensor.
        if (MyApplication.isMarshmallowOrLater() && FingerprintHelper.isFingerprintAvailable()) {
            presenter.onStartupFinished();
            FingerprintHelper.startFingerprintLogin(activity, true);
        } else {
            // new Handler() binds to the current thread's looper, so this constructor must run on
            // a looper thread such as the main thread. The tour opens after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openTour();
                }
            }, 2000);
        }

        // Both run immediately, before the delayed tour opens.
        refreshPfmData();
        markFirstLaunch();
    }

    private void showPfmMessage(BankTileBinding binding, SessionController controller) {
        // With an empty stored credential, the title's visibility and text are left as they were.
        if (!controller.getStoredCredential().isEmpty()) {
            binding.titleText.setVisibility(View.VISIBLE);
            // The looked-up format string receives two arguments: the resource prefix and the
            // stored credential.
            String format = String.format(Locale.getDefault(), NativeBridge.lookupString(4), activity.getString(R.string.pfm_message_prefix), controller.getStoredCredential());
            binding.titleText.setText(format);
        }
    }

    private void openTour() {
        final Intent intent = new Intent(activity, TourActivity.class);
        activity.startActivity(intent);
        presenter.onStartupFinished();
        // Finishes after starting the tour, so back navigation does not return to this screen.
        activity.finish();
    }

    private void markFirstLaunch() {
        SharedPreferences preferences = new EncryptedPreferences(activity, activity.getSharedPreferences(NativeBridge.lookupString(5), Context.MODE_PRIVATE));
        // Tracking happens only while the read flag is false. commit writes synchronously, so the
        // flag is saved before the event is sent.
        if (!preferences.getBoolean(NativeBridge.lookupString(6), false)) {

            preferences.edit().putBoolean(NativeBridge.lookupString(7), true).commit();

            TrackingHelper helper = new TrackingHelper();
            helper.trackAction(activity, NativeBridge.lookupString(8), NMAppProcess.Process1, NativeBridge.lookupString(9), NativeBridge.lookupString(10), 1, false);
        }
    }

}
