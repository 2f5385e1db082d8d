package com.talvenia.selravio.views.videoident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;

import de.valvidex.sdk.Activities_IdentStandInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The video identification screens are registered in the app's manifest (the identification screen
 * that IDnowSDK.start opens too), and each screen's layout inflates in the app's theme with the root tag its binding checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class VideoIdentScreensTest {
    @Test
    public void screensResolveFromTheManifestAndTheirLayoutsInflate() {
        Application app = RuntimeEnvironment.getApplication();
        // The last entry is the identification screen that IDnowSDK.start opens.
        Class<?>[] screens = {CongratulationActivity.class, VerifyIdentityActivity.class, WelcomeActivity.class,
                Activities_IdentStandInActivity.class};
        for (Class<?> screen : screens) {
            // resolveActivity returns null for a screen missing from the manifest; the class name
            // is the failure message.
            assertNotNull(screen.getName(), app.getPackageManager().resolveActivity(new Intent(app, screen), 0));
        }
        int[] layouts = {R.layout.congratulation_screen, R.layout.verify_identity, R.layout.welcome};
        // Paired with the layouts by index; the tags follow the activity_ names that the bindings
        // check, not the layout files' names.
        String[] tags = {"layout/activity_congratulation_0", "layout/activity_verify_identity_0", "layout/activity_welcome_0"};
        for (int i = 0; i < layouts.length; i++) {
            // Inflated with the app's theme so that any theme attributes the layouts use resolve.
            View root = LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme)).inflate(layouts[i], null);
            assertEquals(tags[i], root.getTag());
        }
    }
}
