/*
 * Opens the standing-order screens: the history, the details of one order, and an info page.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.ReadSepaScheduledTransferDetailsActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.ShceduleTransferHistoryActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderInfoActivity;

import app.strings.NativeBridge;

class StandingOrderNavigator {

    void openHistory(SelravioActivity activity) {
        // The history screen opens with no extras.
        activity.startScreen(ShceduleTransferHistoryActivity.class, null);
    }

    void openDetails(SelravioActivity activity, SepaStandingOrder standingOrder){
        Bundle extras = new Bundle();
        // The order is wrapped in a SepaStandingOrderParcelable so it can travel in the bundle
        // under a key looked up by number.
        extras.putParcelable(NativeBridge.lookupString(18123), new SepaStandingOrderParcelable(standingOrder));
        activity.startScreen(ReadSepaScheduledTransferDetailsActivity.class, extras);
    }

    void openInfo(SelravioActivity activity) {
        // Unlike the other two methods, this one goes through startActivity with a plain intent
        // rather than startScreen.
        Intent intent = new Intent(activity, StandingOrderInfoActivity.class);
        activity.startActivity(intent);
    }
}
