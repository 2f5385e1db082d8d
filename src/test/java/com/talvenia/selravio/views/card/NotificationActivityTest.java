/*
 * Starts the confirmation activity with three kinds of intent, checks what each one shows, and
 * checks that each finishes itself after a delay. The delay is tested by idling the main looper
 * for exactly that many milliseconds.
 */
package com.talvenia.selravio.views.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talvenia.selravio.data.entities.Notification;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.strings.NativeBridge;

/**
 * The confirmation screen as its callers start it: RedeemPresenter puts its Notification under a key
 * of its own, SendBonusForm the receiver's name and phone, PinSetPresenter only its Mode. Each stays
 * up for its time, then closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class NotificationActivityTest {

    private static NotificationActivity start(Intent intent) {
        // Only create runs, so the delayed finish must already be scheduled by then.
        return Robolectric.buildActivity(NotificationActivity.class, intent).create().get();
    }

    private static void assertShownThenClosed(NotificationActivity screen, long millis) {
        // Still open before the clock moves, which shows the close is delayed rather than
        // immediate.
        assertFalse(screen.isFinishing());
        // Idling runs only the tasks due within this span, so a longer delay would leave the
        // screen open and fail the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callersExtrasAreRead() {
        // The Notification carries a string resource id and 500, which the assertions below expect
        // as the shown text and the delay in milliseconds.
        Intent redeem = new Intent().putExtra(NativeBridge.decode(17322), new Notification(2131298045, 500, null));
        NotificationActivity redeemed = start(redeem);
        assertEquals(redeemed.getString(2131298045), text(redeemed));
        assertShownThenClosed(redeemed, 500);

        Intent bonus = new Intent().putExtra(NativeBridge.lookupString(11921), NativeBridge.lookupString(11922))
                .putExtra(NativeBridge.lookupString(11923), "Anna").putExtra(NativeBridge.lookupString(11924), "+4915112345678");
        NotificationActivity sent = start(bonus);
        // Name and phone are shown as one text, joined by a newline.
        assertEquals("Anna\n+4915112345678", text(sent));
        // This intent gives no duration, and the screen closes after 2000 ms.
        assertShownThenClosed(sent, 2000);

        Intent pinSet = new Intent().putExtra(NativeBridge.lookupString(220), MyCardFragment.Mode.INTENT_FROM_TRANSACTION_PIN_SET_ACTIVITY);
        // Only a Mode extra: no text is checked here, only the same 2000 ms close.
        assertShownThenClosed(start(pinSet), 2000);
    }

    private static String text(NotificationActivity screen) {
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        // Expects the content frame's first child to be the TextView that holds the message.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
