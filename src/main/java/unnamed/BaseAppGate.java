/*
 * Implements the gate checks from app settings, a session controller and a fixed set of screens
 * that are never gated. The constructor fills that set once, so every later isGated call checks
 * the same classes. hasSession reads the stored token, isLocked defers to the session controller,
 * and isVerified reads the customer from a fresh store on each call. Subclasses build on these
 * checks and can reach the settings directly.
 */
package unnamed;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.WebViewActivity;
import com.talvenia.selravio.views.card.IssueNewCardActivity;
import com.talvenia.selravio.views.fingerprint.FingerprintDialog;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.login.NotificationResetPasswordActivity;
import com.talvenia.selravio.views.login.RecoverPasswordActivity;
import com.talvenia.selravio.views.login.ResetPasswordActivity;
import com.talvenia.selravio.views.login.SecurityQuestionActivity;
import com.talvenia.selravio.views.registration.Registration01Activity;
import com.talvenia.selravio.views.registration.Registration02Activity;
import com.talvenia.selravio.views.registration.Registration03Activity;
import com.talvenia.selravio.views.registration.RegistrationBaseActivity;
import com.talvenia.selravio.views.sidemenu.HelpAndContactActivity;
import com.talvenia.selravio.views.splash.SplashScreenActivity;
import com.talvenia.selravio.views.tour.TourActivity;
import com.talvenia.selravio.views.tour.VideoViewActivity;
import com.talvenia.selravio.views.videoident.CongratulationActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;
import com.talvenia.selravio.views.videoident.WelcomeActivity;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseAppGate implements AppGate {

    /**
     * Screens exempt from gating; the set is filled only in the constructor and matched by exact
     * runtime class.
     */
    private final Set<Class> exemptActivities;
    protected final ApplicationSettings settings;
    private final SessionController sessionController;
    private BroadcastRegistry broadcastRegistry;

    /**
     * Default wiring: the shared settings instance, a new session controller and no broadcast
     * registry.
     */
    protected BaseAppGate() {
        this(ApplicationSettings.getInstance(), new SessionController(), null);
    }

    protected BaseAppGate(ApplicationSettings settings,
                          SessionController sessionController,
                          BroadcastRegistry broadcastRegistry) {
        this.settings = settings;
        this.sessionController = sessionController;
        this.broadcastRegistry = broadcastRegistry;
        // The set must exist before registerExemptActivities adds to it, so these two steps keep
        // this order.
        exemptActivities = new HashSet<>();
        registerExemptActivities();
    }

    /**
     * A subclass of a listed class is still gated unless it is listed itself, because isGated
     * compares getClass() exactly.
     */
    private void registerExemptActivities() {
        exemptActivities.add(SplashScreenActivity.class);
        exemptActivities.add(TourActivity.class);
        exemptActivities.add(VideoViewActivity.class);
        exemptActivities.add(LoginActivity.class);
        exemptActivities.add(RegistrationBaseActivity.class);
        exemptActivities.add(RecoverPasswordActivity.class);
        exemptActivities.add(ResetPasswordActivity.class);
        exemptActivities.add(NotificationResetPasswordActivity.class);
        exemptActivities.add(CongratulationActivity.class);
        exemptActivities.add(VerifyIdentityActivity.class);
        exemptActivities.add(WelcomeActivity.class);
        exemptActivities.add(FingerprintDialog.class);
        exemptActivities.add(Registration01Activity.class);
        exemptActivities.add(Registration02Activity.class);
        exemptActivities.add(Registration03Activity.class);
        exemptActivities.add(SecurityQuestionActivity.class);
        exemptActivities.add(HelpAndContactActivity.class);
        exemptActivities.add(IssueNewCardActivity.class);
        exemptActivities.add(WebViewActivity.class);
    }

    @Override
    public boolean hasSession() {
        String token = settings.getToken();
        // A token counts only with at least two characters: null or "a" give false, "ab" gives
        // true.
        return token != null && token.length() > 1;
    }

    @Override
    public boolean isGated(SelravioActivity selravioActivity) {
        // A null activity is never gated. Otherwise a screen is gated only when its class is not
        // exempt and IntentNavigator counts more than one activity; for example, a non-exempt
        // screen with a count of 1 is not gated.
        return  selravioActivity != null && (!exemptActivities.contains(selravioActivity.getClass())
                && IntentNavigator.countActivities(selravioActivity) > 1);
    }

    @Override
    public boolean isLocked() {
        return this.sessionController.isTimedOut();
    }

    @Override
    public boolean isVerified() {
        // Builds a new CustomerStore on each call, so the result reflects whatever customer that
        // store holds at that moment.
        return new CustomerStore().getCustomer().is_verified();
    }

    @Override
    public void showMain() {
        MainActivity.noActivityStarted();
    }
}
