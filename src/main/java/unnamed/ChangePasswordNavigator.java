/*
 * Opens the PIN-entry screen in change-password mode for the given card, closes the calling
 * activity and records an analytics event.
 */
package unnamed;

import android.content.Intent;

import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import app.strings.NativeBridge;

public class ChangePasswordNavigator {

    public void openChangePassword(SelravioActivity activity, String cardId) {
        Intent intent = new Intent(activity, PayPinActivity.class);
        intent.putExtra(NativeBridge.lookupString(848), MyCardFragment.Mode.CHANGE_PASSWORD);
        intent.putExtra(NativeBridge.lookupString(849), cardId);
        activity.startActivity(intent);
        // Called after startActivity so the calling screen leaves the back stack once the PIN
        // screen opens.
        activity.finish();

        Analytics.trackEvent(activity, NativeBridge.lookupString(850));
    }

}
