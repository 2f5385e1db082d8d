/*
 * Checks that saving the profile edit screen combines the typed address and tax number with the
 * country fields of the customer already stored in Realm. The test seeds Realm first, then calls
 * save on an activity that was never created. It then reads the combined body back from the intent
 * that was started.
 */
package com.talvenia.selravio.views.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvenia.selravio.data.entities.customer.ParcelableUpdateCustomerDetailsBody;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.strings.NativeBridge;
import unnamed.ApiClient;
import unnamed.Realm;
import unnamed.RealmSetup;

/**
 * Saving the profile edition: the pay PIN opens in UPDATE_CUSTOMER_DETAILS with the body that
 * CardActionViewModel reads and sends, the inputs with the stored customer's country and tax country.
 * The screen's own layout stops here at ActivityAddressEditionBinding's hidden root tag, so save is
 * called with the inputs' texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class MyProfileEditionActivityTest {

    @Test
    public void saveOpensThePinWithTheUpdatedDetails() {
        // Empties Realm so that the customer written below is the only place the two country
        // values can come from.
        RealmSetup.clearRealm();
        Customer customer = new Customer();
        customer.setId("C-1");
        customer.setAdr_country("DE");
        customer.setPersonal_tax_no_country("AT");
        Realm realm = ApiClient.openRealm();
        // The write is committed and the instance closed before the screen exists, so save only
        // sees committed data.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(customer);
        realm.commitTransaction();
        realm.close();

        MyProfileEditionActivity screen = Robolectric.buildActivity(MyProfileEditionActivity.class).get();
        // Arguments are street, street number, post code, city and tax number, in the order the
        // assertions below check them.
        screen.save("Hauptstraße", "5a", "10115", "Berlin", "86095742719");

        Intent pin = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayPinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(MyCardFragment.Mode.UPDATE_CUSTOMER_DETAILS, pin.getSerializableExtra(PayPinActivity.EXTRA_MODE));
        // The body's key is looked up by id through NativeBridge.
        ParcelableUpdateCustomerDetailsBody body = pin.getParcelableExtra(NativeBridge.lookupString(13469));
        assertEquals("Hauptstraße", body.getAdrStreet());
        assertEquals("5a", body.getAdrStreetNumber());
        assertEquals("10115", body.getAdrPostCode());
        assertEquals("Berlin", body.getAdrCity());
        assertEquals("86095742719", body.getPersonalTaxNo());
        // save was never given a country, so "DE" and "AT" prove the values were read from the
        // stored customer.
        assertEquals("DE", body.getAdrCountry());
        assertEquals("AT", body.getPersonalTaxNoCountry());
        // The screen finishes after starting the PIN screen.
        assertTrue(screen.isFinishing());
    }
}
