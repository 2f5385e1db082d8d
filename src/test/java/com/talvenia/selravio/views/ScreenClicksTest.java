/*
 * Turns analytics tracking on before each test and off after it, then counts how often one event
 * name appears in the tracked list before and after a click; each click must add exactly one. The
 * drawer test calls MainActivity.onClick directly with a bare view that carries the footer
 * button's id.
 */
package com.talvenia.selravio.views;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Collections;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.registration.SchufaRejectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.strings.NativeBridge;
import unnamed.Analytics;

/**
 * Logging out from the screens that offer it: the drawer footer's button (the view MainActivity
 * listens on), and the credit check's rejection screen's continue button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ScreenClicksTest {

    @Before
    public void track() {
        Analytics.configure(null, true);
    }

    @After
    public void untrack() {
        Analytics.configure(null, false);
    }

    @Test
    public void drawerFooterLogsOut() {
        // get without create: onClick must work on an activity that never ran its lifecycle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        View footerAction = new View(main);
        footerAction.setId(R.id.action_button);
        // Counting one event before and after, rather than comparing list sizes, tolerates other
        // events logged during the test.
        int before = Collections.frequency(Analytics.trackedEvents(), "7sfwx7");
        main.onClick(footerAction);
        assertEquals(before + 1, Collections.frequency(Analytics.trackedEvents(), "7sfwx7"));
    }

    @Test
    public void rejectionContinueLogsOut() {
        SchufaRejectionActivity screen = Robolectric.buildActivity(SchufaRejectionActivity.class).create().get();
        // The event name is read from NativeBridge, so the count matches the name the screen logs.
        String event = NativeBridge.lookupString(16437);
        int before = Collections.frequency(Analytics.trackedEvents(), event);
        // performClick runs the button's real listener, set up during create.
        screen.findViewById(R.id.continue_button).performClick();
        assertEquals(before + 1, Collections.frequency(Analytics.trackedEvents(), event));
    }
}
