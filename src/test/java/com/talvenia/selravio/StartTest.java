package com.talvenia.selravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.splash.SplashScreenActivity;
import com.talvenia.selravio.views.tour.TourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The program starts as Android starts it: the manifest's application (MyApplication), then the
 * launcher activity. Without fingerprint login the splash hands on to the tour after its delay
 * and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheTourAndCloses() {
        // No application config here, so Robolectric starts the manifest's MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash reports itself showing once set up.
        assertTrue(SplashScreenActivity.isSplashShowing());

        // The handoff is posted with a delay. Two seconds of main-looper time covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TourActivity.class.getName(), next.getComponent().getClassName());
        // The splash closes after starting the tour.
        assertTrue(splash.get().isFinishing());
    }
}
