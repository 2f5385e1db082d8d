package com.talvenia.selravio.views.apprating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.talvenia.selravio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rating screen shows RatingBanner's prompt (its icon, 2130837902, shown) and closes when the
 * prompt is cancelled. (onResume then stops at the client's hidden connectivity-service name.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class RateAppDialogActivityTest {

    @Test
    public void thePromptShowsWithItsIconAndCancellingItClosesTheScreen() {
        // Only create is run; the prompt must already show by then.
        RateAppDialogActivity screen = Robolectric.buildActivity(RateAppDialogActivity.class).create().get();
        // The most recent dialog is taken to be the prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ImageView icon = (ImageView) prompt.findViewById(R.id.icon_image);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // The cancel listener runs through the main looper, so the looper is idled before checking
        // that the screen is finishing.
        prompt.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
