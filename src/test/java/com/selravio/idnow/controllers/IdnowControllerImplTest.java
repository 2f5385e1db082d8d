package com.selravio.idnow.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.valvidex.sdk.Activities_IdentStandInActivity;
import de.valvidex.sdk.IDnowSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.IdentProvider;
import unnamed.PluginFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class IdnowControllerImplTest {

    /** Stands where the verify-identity screen receives the identification's result. */
    public static class CallerActivity extends Activity {
        /**
         * Filled only by onActivityResult, so the checks see what reached the caller.
         */
        int requestCode;
        int resultCode;
        Intent data;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Test
    public void identificationLoadedByNameReportsItsResultToTheCallingActivity() {
        // Loaded by class name. Renaming the controller class breaks this lookup.
        PluginFactory plugin = PluginFactory.getInstance(PluginFactory.IDNOW_CLASS_NAME);
        assertTrue(plugin instanceof IdentProvider);
        CallerActivity caller = Robolectric.buildActivity(CallerActivity.class).setup().get();

        ((IdentProvider) plugin).goToIDnow("company-1", "token-7", caller);

        // Starting the identification selects the live server.
        assertEquals(IDnowSDK.Server.LIVE, IDnowSDK.getEnvironment());
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity sdkScreen =
                Robolectric.buildActivity(Activities_IdentStandInActivity.class, started.intent).setup().get();
        // Robolectric does not return results between activities on its own, so the screen's
        // result is handed back here.
        shadowOf(caller).receiveResult(started.intent, shadowOf(sdkScreen).getResultCode(),
                shadowOf(sdkScreen).getResultIntent());
        // The request code is the one the identification was started with. The result code and
        // token are what the SDK's screen set.
        assertEquals(2, caller.requestCode);
        assertEquals(2, caller.resultCode);
        // The token given to goToIDnow comes back in the result extras.
        assertEquals("token-7", caller.data.getStringExtra("resultDataTransactionToken"));
    }
}
