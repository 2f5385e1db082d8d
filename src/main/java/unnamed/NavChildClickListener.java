/*
 * Routes taps on side-menu child rows by comparing the tapped row's subtitle text with localized
 * string resources. A match opens an activity, an in-app PDF or a URL. Because matching uses
 * displayed text, each route depends on the current locale's strings and on the row layout holding
 * a group_subtitle TextView. Most routes log an analytics event first, and the send-money routes
 * also reset the shared send-money flow before launching.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.feeschedule.FeeScheduleActivity;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.p2p.P2P01ContactsActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.SepaScheduledTransferListActivity;
import com.talvenia.selravio.views.sendmoney.sepa.SepaTransferHistoryActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderListActivity;

import app.strings.NativeBridge;

public class NavChildClickListener implements ExpandableListView.OnChildClickListener {

    /**
     * Serves as the Context for intents, as the source of localized strings, and as the activity
     * that starts each screen.
     */
    private SelravioActivity activity;

    public NavChildClickListener(SelravioActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPos, long id) {

        DebugLog.debug(NativeBridge.lookup(14527), NativeBridge.lookup(14528) + groupPosition + NativeBridge.lookup(14529) + childPos);

        // The route is chosen only from this text, not from groupPosition or childPos; a row
        // without a group_subtitle view makes this line throw.
        String subtitle = ((TextView) view.findViewById(R.id.group_subtitle)).getText().toString();

        // The first three routes apply only while the static SelravioActivity.online is true.
        // Otherwise these subtitles fall through to the later checks, and nothing opens unless one
        // of those matches.
        if (SelravioActivity.online && subtitle.equals(activity.getString(R.string.SBx202))) {
            SendMoneyBaseActivity.resetSendMoneyFlow();
            Analytics.trackEvent(activity, NativeBridge.lookup(14530));
            Intent mobileSendMoneyIntent = new Intent(activity, P2P01ContactsActivity.class);
            activity.startActivity(mobileSendMoneyIntent);
        } else if (SelravioActivity.online && subtitle.equals(activity.getString(R.string.SBx205))) {
            SendMoneyBaseActivity.resetSendMoneyFlow();
            Analytics.trackEvent(activity, NativeBridge.lookup(14531));
            Intent sepaTransferIntent = new Intent(activity, SepaTransferHistoryActivity.class);
            activity.startActivity(sepaTransferIntent);
        } else if (SelravioActivity.online && subtitle.equals(activity.getString(R.string.SBx201))) {
            SendMoneyBaseActivity.resetSendMoneyFlow();
            Analytics.trackEvent(activity, NativeBridge.lookup(14532));
            Intent mobileTransferIntent = new Intent(activity, P2P01ContactsActivity.class);
            mobileTransferIntent.putExtra(NativeBridge.lookup(14533), NativeBridge.lookup(14534));
            activity.startActivity(mobileTransferIntent);
        } else if (subtitle.equals(activity.getString(R.string.SBx206))) {
            Intent standingOrderIntent = new Intent(activity, StandingOrderListActivity.class);
            activity.startActivity(standingOrderIntent);
        } else if (subtitle.equals(activity.getString(R.string.SBx204))) {
            Intent scheduledTransferIntent = new Intent(activity, SepaScheduledTransferListActivity.class);
            activity.startActivity(scheduledTransferIntent);
        } else if (subtitle.equals(activity.getString(R.string.STn111))) {
            // These analytics calls pass the application context, whereas the send-money routes
            // pass the activity.
            Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookup(14535));
            Intent feeScheduleIntent = new Intent(activity, FeeScheduleActivity.class);
            activity.startActivity(feeScheduleIntent);
        } else if (subtitle.equals(activity.getString(R.string.STn115))) {
            Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookup(14536));
            // The PDF location comes from a string resource and opens inside the app through
            // PdfHelper.
            PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.ppInformation));
        } else if (subtitle.equals(activity.getString(R.string.STn114))) {
            Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookup(14537));
            PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.lopInformation));
        } else if (subtitle.equals(activity.getString(R.string.STn112))) {
            Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookup(14538));
            // The URL comes from a string resource and is handed to IntentNavigator.
            IntentNavigator.openUrl(activity, activity.getString(R.string.conditionURL));
        }
        // Returns true even when no subtitle matched, so every child click counts as consumed and
        // no default handling follows.
        return true;
    }
}
