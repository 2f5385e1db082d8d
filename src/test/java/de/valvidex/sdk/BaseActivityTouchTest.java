package de.valvidex.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class BaseActivityTouchTest {

    @Test
    public void touchOutsideTextFieldsClicksOnLiftAndLeavesTextFieldsAlone() {
        BaseActivities_BaseActivity screen =
                Robolectric.buildActivity(BaseActivities_BaseActivity.class).setup().get();
        LinearLayout root = new LinearLayout(screen);
        View tile = new View(screen);
        EditText field = new EditText(screen);
        root.addView(tile);
        root.addView(field);
        final boolean[] clicked = {false};
        tile.setOnClickListener(v -> clicked[0] = true);

        // Walks root and its children, giving touch handling to views that are not text fields.
        screen.setupUI(root);

        View.OnTouchListener touch = shadowOf(tile).getOnTouchListener();
        // The press is not consumed and does not click yet.
        assertFalse(touch.onTouch(tile, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertFalse(clicked[0]);
        // The lift performs the click and is consumed.
        assertTrue(touch.onTouch(tile, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertTrue(clicked[0]);
        // The text field gets no listener, so its own touch handling is untouched.
        assertNull(shadowOf(field).getOnTouchListener());
    }
}
