/*
 * Starts the activities that continue or restart the registration flow, passing data through
 * intent extras keyed by looked-up strings.
 */
package unnamed;

import android.content.Intent;

import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.login.NotificationResetPasswordActivity;
import com.talvenia.selravio.views.registration.PiranhaWebViewActivity;
import com.talvenia.selravio.views.registration.Registration02Activity;

import app.strings.NativeBridge;

/**
 * Navigate from or to a certain screen of the registration flow
 */
public class RegistrationNavigator {


    public void openRegistration(SelravioActivity activity) {
        Intent i = new Intent(activity, Registration02Activity.class);
        // These flags start Registration02Activity as the root of a new task and clear the old
        // one, so back does not return to earlier screens.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
        activity.finish();
    }

    public void openPasswordReset(SelravioActivity activity, User user) {
        Intent intentSentOnEmail = new Intent(activity, NotificationResetPasswordActivity.class);

        intentSentOnEmail.putExtra(NativeBridge.lookupString(16469), NativeBridge.lookupString(16470));
        // The user object travels as an extra to the reset screen, and finishing the current
        // activity removes it from the back stack.
        intentSentOnEmail.putExtra(NativeBridge.lookupString(16471), user);
        activity.startActivity(intentSentOnEmail);
        activity.finish();
    }

    public void openWebView(SelravioActivity activity, String token) {
        Intent webViewSelravio02Intent = new Intent(activity, PiranhaWebViewActivity.class);
        webViewSelravio02Intent.putExtra(NativeBridge.lookupString(16472), token);
        // Unlike the other two methods, this keeps the caller open and expects a result back under
        // PiranhaWebViewActivity.mode as the request code.
        activity.startActivityForResult(webViewSelravio02Intent, PiranhaWebViewActivity.mode);
    }
}
