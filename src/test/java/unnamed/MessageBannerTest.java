/*
 * Queues two banners with MessageBanner.enqueue in one Robolectric activity. The first banner is
 * given no parent view and the second a FrameLayout. The check that the FrameLayout ends up with
 * one child shows that the parentless message was passed over and did not block the queue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class MessageBannerTest {

    @Test
    public void aMessageWithoutAParentDoesNotHoldBackTheNextOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        MessageBanner.enqueue(activity, "first", null, new AlphaAnimation(0f, 1f), 0, 0);
        MessageBanner.enqueue(activity, "second", parent, new AlphaAnimation(0f, 1f), 0, 0);

        assertEquals(1, parent.getChildCount());
    }
}
