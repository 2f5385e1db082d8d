/*
 * Shared navigator, created lazily, that opens the SEPA transfer receiver screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.sepa.SepaTransferReceiverActivity;

import app.strings.NativeBridge;

/**
 * Handle navigation between SEPA Transfer screens
 */
public class SepaTransferNavigator {
    private static SepaTransferNavigator instance = null;

    public static SepaTransferNavigator getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (instance == null) instance = new SepaTransferNavigator();
        return instance;
    }

    public void openTransferReceiver(Activity activity) {
        Analytics.track(activity, NativeBridge.lookupString(16526));
        // Tracks the event and resets SendMoneyBaseActivity before starting the receiver screen.
        // The calling activity stays open.
        SendMoneyBaseActivity.reset();
        activity.startActivity(new Intent(activity, SepaTransferReceiverActivity.class));
    }
}
