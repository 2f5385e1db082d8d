/*
 * Opens the screens around the standing order history from a SelravioActivity: the history list, a
 * read-only detail screen for one order, and an info screen. Details travel as a parcelable in an
 * extras bundle under a looked-up key, so the detail screen has to read the same key to get the
 * order back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.ReadStandingOrderDetailsActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderHistoryActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderInfoActivity;

import app.strings.NativeBridge;

/**
 * Navigation of the standing order history stuff
 */
class StandingOrderListNavigator {

    /**
     * Opens the history screen with no extras.
     */
    void openHistory(SelravioActivity selravioActivity) {
        selravioActivity.startScreen(StandingOrderHistoryActivity.class, null);
    }

    /**
     * Wraps the model in a parcelable so the read-only detail screen receives it through the
     * extras bundle.
     */
    void openDetails(SelravioActivity selravioActivity, SepaStandingOrder order) {
        Bundle extras = new Bundle();
        // The key comes from NativeBridge.lookupString, and the detail screen must use the same
        // key when it reads the order.
        extras.putParcelable(NativeBridge.lookupString(534), new SepaStandingOrderParcelable(order));
        // The bundle is fully filled before the start call, since it is handed over with that
        // call.
        selravioActivity.startScreen(ReadStandingOrderDetailsActivity.class, extras);
    }

    void openInfo(SelravioActivity selravioActivity) {
        // A plain startActivity, unlike the startScreen used for the other screens.
        selravioActivity.startActivity(new Intent(selravioActivity, StandingOrderInfoActivity.class));
    }
}
