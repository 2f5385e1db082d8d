package com.talvenia.selravio.fidorcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvenia.selravio.data.models.barzhalen.StoreDTO;
import com.talvenia.selravio.data.models.slip.FeesForSlipDTO;
import com.talvenia.selravio.data.models.slip.Slip;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator.SelravioCashEvent;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator.SelravioCashState;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;
import com.talvenia.selravio.fidorcash.models.StoreMap;
import com.talvenia.selravio.fidorcash.viewmodels.start.SelectSelravioCashKindViewModel;
import com.talvenia.selravio.fidorcash.views.barcode.SelravioCashBarcodeActivity;
import com.talvenia.selravio.fidorcash.views.cashin.CashInAmountActivity;
import com.talvenia.selravio.fidorcash.views.nearbystoreslist.NearbyStoresListActivity;
import com.talvenia.selravio.fidorcash.views.start.SelectSelravioCashKindActivity;
import com.talvenia.selravio.navigation.ActionNavigation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LocaleFormatter;
import unnamed.PluginFactory;

/**
 * The cash plug-in's screens as its coordinator opens them: a pending slip's barcode, the pay-in
 * amount checked against the limits the server gave, and a store picked from the nearby list.
 * Each screen is created and started; SelravioActivity.onResume would stop at the connectivity
 * service's hidden name with the string stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SelravioCashFlowTest {

    @Before
    public void freshRequest() {
        // The request is held statically by the coordinator; clearing it keeps one test's request
        // out of the next.
        SelravioCashPluginCoordinator.setSelravioCashRequest(null);
    }

    /**
     * The screen is only created and started, never resumed. The navigation arrives untyped from
     * callbacks and must be an ActionNavigation, or the cast throws.
     */
    private static <A extends Activity> A open(Class<A> screen, Object navigation) {
        Intent intent = ((ActionNavigation) navigation).createIntent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(screen, intent).create().start().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingSlipOpensItsBarcode() {
        // As the products tab does for a slip that expires soon: the coordinator by its plug-in name.
        SelravioCashPluginCoordinator coordinator =
                (SelravioCashPluginCoordinator) PluginFactory.getInstance(PluginFactory.FIDORCASH_CLASS_NAME);
        Slip slip = new Slip();
        slip.setId("slip-1");
        slip.setAmount(2500);
        slip.setKind("pay_out");
        slip.setBarcodeEan13("4012345678901");
        slip.setBarcodeImage(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.DEFAULT));
        // A fixed instant, so the expected expiry text is formatted from the same Date the slip
        // holds.
        Date expiry = new Date(1_800_000_000_000L);
        slip.setExpiresAt(expiry);
        // A one-element array lets the lambda keep the result. It is read right after pendingSlip
        // returns, so the callback must already have run.
        Object[] navigation = new Object[1];
        coordinator.pendingSlip(slip, result -> navigation[0] = result);

        SelravioCashBarcodeActivity screen = open(SelravioCashBarcodeActivity.class, navigation[0]);
        // Expected text comes from the same formatter, so the test follows its locale format.
        assertEquals(LocaleFormatter.formatEuroDefault(2500), text(screen, R.id.amount_text));
        assertEquals("4012345678901", text(screen, R.id.barcode_text));
        // The slip kind "pay_out" is shown as the payOut string.
        assertEquals(screen.getString(R.string.payOut), text(screen, R.id.kind_text));
        assertEquals(screen.getString(R.string.entering_barcode_pin_cashout, LocaleFormatter.formatDate(expiry)),
                text(screen, R.id.expiry_text));
    }

    @Test
    public void payInAmountIsCheckedAgainstTheLimits() {
        SelravioCashPluginCoordinator coordinator = new SelravioCashPluginCoordinator();
        SelectSelravioCashKindActivity start = open(SelectSelravioCashKindActivity.class, coordinator.startFlow());
        // The slip controller's answer to the pay-in limits request, as the server sends it.
        FeesForSlipDTO limits = new Gson().fromJson("{\"min_amount\":1000,\"max_amount\":50000}", FeesForSlipDTO.class);
        // The kind is set on the request before the limits arrive.
        coordinator.getRequest().setKind(SelravioCashRequest.CashKind.PAY_IN);
        ((SelectSelravioCashKindViewModel) start.getIntent().getSerializableExtra(SelravioCashPluginCoordinator.KEY_VIEWMODEL))
                .onLimitsRetrieved(SelravioCashRequest.CashKind.PAY_IN, SelravioCashEvent.onCashIn, limits);

        // The view model starts the amount screen from the start screen; the test builds that
        // screen from the captured intent.
        Intent next = shadowOf(start).getNextStartedActivity();
        CashInAmountActivity screen = Robolectric.buildActivity(CashInAmountActivity.class, next).create().start().get();
        EditText amount = screen.findViewById(R.id.amount_input);
        View confirm = screen.findViewById(R.id.confirm_button);
        // Each setText re-validates; no click on confirm is needed.
        amount.setText("5");
        assertEquals(screen.getString(R.string.errormessage_validation_amount_belowMinimumAmount), text(screen, R.id.error_text));
        assertFalse(confirm.isEnabled());
        amount.setText("501");
        assertEquals(screen.getString(R.string.errormessage_validation_amount_aboveMaximumAmount), text(screen, R.id.error_text));
        assertFalse(confirm.isEnabled());
        amount.setText("20");
        // A valid amount hides the error view entirely, not just empties it.
        assertEquals(View.GONE, screen.findViewById(R.id.error_text).getVisibility());
        assertTrue(confirm.isEnabled());
    }

    /**
     * Only id, title and distance vary; the other fields are fixed values every store needs.
     */
    private static StoreMap store(int id, String title, String distance) {
        StoreDTO dto = new StoreDTO();
        dto.id = id;
        dto.title = title;
        dto.lat = "52.52";
        dto.lng = "13.40";
        dto.distance = distance;
        dto.minutesUntilClose = 30;
        dto.streetAndNo = "Hauptstr. 1";
        dto.zipcode = "10115";
        dto.city = "Berlin";
        return new StoreMap(dto);
    }

    @Test
    public void storePickedFromTheListGoesBackToTheMap() {
        List<StoreMap> stores = Arrays.asList(store(1, "Store A", "0.3"), store(2, "Store B", "1.2"));
        SelravioCashPluginCoordinator coordinator = new SelravioCashPluginCoordinator(SelravioCashState.nearbyStores);
        // The list goes into the static request instance, which the coordinator reads.
        SelravioCashPluginCoordinator.getSelravioCashRequestInstance().setStoreMapList(stores);
        Object[] navigation = new Object[1];
        coordinator.launchTrigger(SelravioCashEvent.onList, result -> navigation[0] = result);

        NearbyStoresListActivity screen = open(NearbyStoresListActivity.class, navigation[0]);
        RecyclerView list = screen.findViewById(R.id.stores_list);
        // A RecyclerView lays out rows only after measure and layout; without them getChildCount
        // stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Runs work the list posted during layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        // The second row must map to the second store.
        list.getChildAt(1).performClick();

        // assertSame: the very object from the list is kept, not a copy.
        assertSame(stores.get(1), coordinator.getRequest().getStoreFromList());
        assertTrue(screen.isFinishing());
        // Picking a store leaves the flow state as it was.
        assertEquals(SelravioCashState.nearbyStores, coordinator.getFlow().getState());
    }
}
