/*
 * Simulates process restarts by clearing ApplicationSettings' static __instance through
 * reflection, so each getInstance call builds a fresh object that has to read from storage. One
 * test writes a token and a deep link, restarts, reads both back and inspects the raw preferences
 * file for plain keys or values. The other makes a setter fail on null and then reads from another
 * thread with a timeout, so a lock left held would show up as a timeout.
 */
package com.talvenia.selravio.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ApplicationSettings keeps the session token and deep link in the encrypted preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextApplication.class)
public class ApplicationSettingsRestartTest {

    @After
    public void forgetTheSingleton() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is ever renamed, failing every
        // test here.
        Field instance = ApplicationSettings.class.getDeclaredField("__instance");
        instance.setAccessible(true);
        instance.set(null, null); // a new process starts without the singleton
    }

    private ApplicationSettings restart(Context context) throws Exception {
        forgetTheSingleton();
        return ApplicationSettings.getInstance(context);
    }

    @Test
    public void encryptedValuesComeBackAfterARestart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationSettings settings = restart(context);
        settings.setToken("token-4711");
        settings.setDeepLinkAction("open/transfer");

        ApplicationSettings again = restart(context);
        assertEquals("token-4711", again.getToken());
        assertEquals("open/transfer", again.getDeepLinkAction());
        // A value never set reads back as the empty string, not null.
        assertEquals("", again.getMtan());

        // on disk neither the key names nor the values stand in plain text
        Map<String, ?> stored = context.getSharedPreferences("application_settings", Context.MODE_PRIVATE).getAll();
        // Only the two written values are stored; the unset mTAN adds no entry.
        assertEquals(2, stored.size());
        assertFalse(stored.containsKey("TOKEN"));
        assertFalse(stored.toString().contains("token-4711"));
    }

    @Test
    public void aFailedSetTokenDoesNotBlockTheNextRead() throws Exception {
        ApplicationSettings settings = restart(RuntimeEnvironment.getApplication());
        // The setter is expected to reject a null token with NullPointerException.
        assertThrows(NullPointerException.class, () -> settings.setToken(null));

        // The read runs on a separate daemon thread, so if the failed set left a lock held, get
        // times out after 5 seconds instead of hanging the test run.
        FutureTask<String> read = new FutureTask<>(settings::getToken);
        Thread reader = new Thread(read);
        reader.setDaemon(true);
        reader.start();
        // Empty, because the failed set stored nothing.
        assertEquals("", read.get(5, TimeUnit.SECONDS));
    }
}
