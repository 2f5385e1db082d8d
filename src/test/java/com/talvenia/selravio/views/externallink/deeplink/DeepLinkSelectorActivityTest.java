package com.talvenia.selravio.views.externallink.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A deep link (a VIEW intent with its URI) reaches DeepLinkSelectorActivity, which routes it in
 * onCreate: without a session to the login screen with the link's data; with a session, a link of a
 * kind it doesn't name opens the main screen. (onResume then stops at the client's hidden
 * connectivity-service name, so only create runs here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class DeepLinkSelectorActivityTest {
    /**
     * A link of a kind the activity does not name, so with a session it falls through to the main
     * screen.
     */
    private static final Uri LINK = Uri.parse("app://selravio/open/42");

    /**
     * Only create runs; the first activity it starts is the routing result.
     */
    private Intent follow() {
        DeepLinkSelectorActivity activity = Robolectric.buildActivity(DeepLinkSelectorActivity.class,
                new Intent(Intent.ACTION_VIEW, LINK)).create().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutASessionTheLinkGoesToLoginWithItsData() {
        // An empty token counts as no session.
        ApplicationSettings.getInstance().setToken("");
        Intent next = follow();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen gets the link's URI itself as its data.
        assertEquals(LINK, next.getData());
        assertTrue(next.getBooleanExtra("comesFromDeepLink", false));
    }

    @Test
    public void withASessionTheLinkOpensTheMainScreen() {
        ApplicationSettings.getInstance().setToken("token-of-anna");
        Intent next = follow();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is started with CLEAR_TOP, so any screens above an existing main screen
        // are closed.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
