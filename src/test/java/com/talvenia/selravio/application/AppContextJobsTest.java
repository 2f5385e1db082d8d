package com.talvenia.selravio.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talvenia.selravio.controllers.services.pushnotifications.MyFcmListenerService;
import com.talvenia.selravio.views.externallink.pushnotification.PushNotificationActivity;
import com.talvenia.selravio.views.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyStoreException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs that need MyApplication.getAppContext(). MyApplication.onCreate sets that context, then
 * stops at BaseRestClient's KeyStore.getInstance(hidden string 15470) with the string stand-in; so
 * each test runs onCreate as Android would, on the test's application, up to that stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextApplication.class)
public class AppContextJobsTest {

    @Before
    public void startApplicationToItsStop() {
        // A second MyApplication on the test application's base context, apart from the one
        // Robolectric runs.
        MyApplication app = new MyApplication();
        app.attachBaseContext(RuntimeEnvironment.getApplication());
        try {
            app.onCreate();
            // onCreate must stop at the key store. Getting past it means this setup no longer
            // matches the start.
            fail("MyApplication.onCreate ran past the key store");
        } catch (RuntimeException stop) {
            // Any stop other than one caused by a KeyStoreException fails here.
            assertTrue(stop.getCause() instanceof KeyStoreException);
        }
        // The context onCreate set is getApplicationContext() of the base, which is the
        // Robolectric application.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getAppContext());
    }

    /** A push message becomes a notification that opens the push handler; the next one gets its own id. */
    @Test
    public void pushMessageBecomesANotification() {
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Transfer received");
        data.put("message", "25.00 EUR from Anna");

        // Sent twice with the same data. Both must stay shown, so each call needs its own id.
        service.sendNotification(service, data);
        service.sendNotification(service, data);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Two, not one: the second did not replace the first.
        assertEquals(2, shown.size());
        Notification first = shown.get(0);
        assertEquals("Transfer received", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("25.00 EUR from Anna", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification is posted on channel my_channel_01.
        assertEquals("my_channel_01", first.getChannelId());
        // Tapping the notification opens PushNotificationActivity.
        Intent opens = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(PushNotificationActivity.class.getName(), opens.getComponent().getClassName());
    }

    /**
     * The login screen's back with a started login restarts it with EXIT, which closes it in
     * onCreate (Android then skips its resume, whose SelravioActivity.onResume would stop at the
     * connectivity service's hidden name 15418).
     */
    @Test
    public void loginOpenedWithExitCloses() {
        // Only create() is run: EXIT must finish the activity in onCreate.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("EXIT", true)).create().get();
        // finish was called during create, so the activity reports itself finishing.
        assertTrue(login.isFinishing());
    }
}
