/*
 * Checks, on a phone-sized screen, that every control a user meets from the start can be touched.
 * show gives each layout to a bare activity in the app theme and drains the main looper so layout
 * has run. mainWithPage does the same for the main screen and adds a tab page to its content
 * frame. touch checks that a control is shown with a size, scrolls it into view and finds its
 * centre in window pixels. It then sends a tap through the whole window, and the control passes if
 * its own listener fired or it took focus.
 */
package com.talvenia.selravio.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in from the start on a phone of 360 by 740 dp, screen by screen in the order a user
 * reaches them: the video screen that the splash and tour hand on to, its login button, the login
 * form and the dialogs a failed login opens, the main screen with its tabs, drawer, overview, bonus
 * and card pages, and the payments menu the overview's button opens. Each control that the screens' code listens on must show
 * with a size, inside the screen, and take a touch at its centre. The activities themselves stop at
 * their bindings' hidden root tags (README), so each screen's layout is shown as its binding
 * inflates it, in the manifest's theme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class, qualifiers = "w360dp-h740dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * The theme is set before setup creates the window, so the layout inflates with the AppCompat
     * attributes it reads.
     */
    private static Activity show(int layout) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        Activity screen = controller.setup().get();
        screen.setContentView(layout);
        // Idling runs the pending layout pass, so sizes and positions are real when touch reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Shows the control with a size inside the screen, and a touch at its centre reaches it. */
    private static void touch(Activity screen, int... ids) {
        // A missing id fails with its resource entry name as the message, such as
        // login_password_input.
        for (int id : ids) {
            View control = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            assertNotNull(name, control);
            touch(screen, control, name);
        }
    }

    private static void touch(Activity screen, View control, String name) {
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        // Scrolled to, as a user scrolls a form to its lower rows.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        // Idling after the scroll request lets any scroll settle before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The centre is in window pixels: a 200 by 48 px button at (80, 600) is touched at (180,
        // 624).
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        final boolean[] reached = new boolean[1];
        // This replaces any touch listener the control had, and returning true stops the event
        // there, so no click handler of the control runs.
        control.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                reached[0] = true;
                return true;
            }
        });
        long now = SystemClock.uptimeMillis();
        // Both events go to the decor view, not the control, so a view lying over the control gets
        // them first and the check fails. The up comes 50 ms after the down at the same point, so
        // the pair reads as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // An input view's text field takes the touch as focus.
        assertTrue(name + " is not reached by a touch", reached[0] || control.hasFocus());
    }

    /** Shows a tab page as the main screen's pager does, below the toolbar and tabs. */
    private static Activity mainWithPage(int layout) {
        Activity main = show(R.layout.home_activity);
        // Passing true adds the page as a child of the content frame, so it is laid out where the
        // pager's pages sit.
        main.getLayoutInflater().inflate(layout, (ViewGroup) main.findViewById(R.id.home__content_frame), true);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void everyControlFromTheStartTakesATouch() {
        touch(show(R.layout.activity_video_view), R.id.first_button, R.id.second_button);
        touch(show(R.layout.login), R.id.login_username_input, R.id.login_password_input, R.id.login_login_button,
                R.id.login__forgot_text, R.id.login__register_text);
        touch(show(R.layout.activity_pin_locked_dialog), R.id.primary_button, R.id.secondary_button);
        touch(show(R.layout.two_button_scroll), R.id.negative_button, R.id.positive_button);
        touch(show(R.layout.icon_dialog), R.id.negative_button, R.id.positive_button);
        touch(show(R.layout.edittext), R.id.edittext_phone_input, R.id.submit_button);

        Activity main = mainWithPage(R.layout.fragment_new_overview);
        touch(main, R.id.toolbar, R.id.fab, R.id.v_pfm, R.id.atm);
        // The tabs as MainActivity sets them up: scrollable, one a page.
        TabLayout tabs = main.findViewById(R.id.home__tab_layout);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tabs are added empty, so only their views are checked, not any titles.
        for (int i = 0; i < 3; i++) {
            tabs.addTab(tabs.newTab());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The tab layout's first child is the strip with one view per tab. Going from the last tab
        // to the first makes each tab be scrolled to in turn.
        for (int i = 2; i >= 0; i--) {
            touch(main, ((ViewGroup) tabs.getChildAt(0)).getChildAt(i), "tab " + i);
        }
        // Taking the parent's parent assumes the navigation view sits two levels inside the drawer
        // in home_activity.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.home__navigation_bottom).getParent().getParent();
        // Opening without animation leaves the drawer fully open after one idle.
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        touch(main, R.id.home__navigation_bottom, R.id.action_button);

        touch(mainWithPage(R.layout.coordinator_toolbar), R.id.primary_button, R.id.secondary_button, R.id.info_text);
        touch(mainWithPage(R.layout.fragment_my_card), R.id.infoLabel, R.id.pinButton, R.id.limitsButton, R.id.geoblockingButton,
                R.id.secondary_switch, R.id.primary_switch, R.id.mobilePaymentsSwitch, R.id.cardDetailsButton, R.id.orderButton,
                R.id.unlockButton, R.id.reportButton);

        // The payments menu is shown as its own screen, not inside the main screen.
        touch(show(R.layout.payments_activity), R.id.row_one, R.id.detail_row, R.id.mid_row, R.id.leading_row, R.id.close_button);
    }
}
