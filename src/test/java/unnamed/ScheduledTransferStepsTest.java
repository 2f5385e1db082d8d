package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.products.ProductExtras;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.InputSepaScheduledTransferDetailsActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.ReadSepaScheduledTransferDetailsActivity;
import com.talvenia.selravio.views.sendmoney.scheduledtransfer.ShceduleTransferHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The scheduled transfers' steps that run without the hidden strings (each screen's own layout stops
 * at a binding's hidden root tag): the list's navigator opens the scheduled-transfer history and, for
 * a row, the scheduled transfer's details with it; the history's navigator opens the new scheduled
 * transfer with the picked past transfer as its template.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ScheduledTransferStepsTest {

    @Test
    public void scheduledTransferListOpensTheScheduledTransferScreens() {
        // The navigators are driven from a bare SelravioActivity, which is only created and not
        // started, because each screen's own layout cannot be inflated in this test.
        SelravioActivity list = Robolectric.buildActivity(SelravioActivity.class).create().get();
        StandingOrderNavigator listNavigator = new StandingOrderNavigator();
        listNavigator.openHistory(list);
        // getNextStartedActivity takes the intent off the shadow's queue, so the next call sees
        // only what openDetails starts.
        assertEquals(ShceduleTransferHistoryActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        listNavigator.openDetails(list, new SepaStandingOrder("so-7", "2027-03-01", 0, "2027-03-01"));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadSepaScheduledTransferDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The standing order reaches the details screen as a SepaStandingOrderParcelable extra
        // that keeps its id.
        assertEquals("so-7", ProductExtras.find(details, SepaStandingOrderParcelable.class).getId());

        // The constructor's argument is the name that must come back as remote_name on the
        // template.
        SepaCreditTransferDetails past = new SepaCreditTransferDetails("Anna Berg");
        past.setRemote_iban("DE89370400440532013000");
        new SepaInputNavigator().openInputWithDetails(list, past);
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        // The input screen is started for a result with request code 0.
        assertEquals(0, form.requestCode);
        assertEquals(InputSepaScheduledTransferDetailsActivity.class.getName(), form.intent.getComponent().getClassName());
        // The picked past transfer's recipient name and IBAN carry over into the new scheduled
        // transfer's template.
        PostSepaCreditTransfer template = ProductExtras.find(form.intent, PostSepaCreditTransfer.class);
        assertEquals("Anna Berg", template.remote_name);
        assertEquals("DE89370400440532013000", template.remote_iban);
    }
}
