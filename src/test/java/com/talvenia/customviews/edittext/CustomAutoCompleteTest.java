package com.talvenia.customviews.edittext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.strings.NativeBridge;

/**
 * The autocomplete field's clear button (ClearButtonHelper, as CustomAutoComplete attaches it): once
 * shown and drawn, a tap on the cross at the right edge replaces the text with the app's clear
 * text; a tap elsewhere leaves the text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class CustomAutoCompleteTest {

    @Test
    public void tapOnTheCrossClearsTheField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomAutoComplete field = new CustomAutoComplete(activity);
        field.setText("Berlin");
        // The cross only reacts once shown.
        field.setShowImage(true);
        // Sized, laid out and drawn at 300 by 100 so the cross has a place at the right edge
        // before any tap.
        field.setLayoutParams(new ViewGroup.LayoutParams(300, 100));
        field.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        field.layout(0, 0, 300, 100);
        field.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));

        // x 20 is far from the right edge, so the text stays.
        field.onTouchEvent(touchAt(20));
        assertEquals("Berlin", field.getText().toString());

        // x 285 is 15 px inside the 300 px field's right edge, on the cross.
        field.onTouchEvent(touchAt(285));
        assertEquals(NativeBridge.getString(11595), field.getText().toString());
    }

    private static MotionEvent touchAt(float x) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at mid-height, y 50 of 100. No UP follows, so the field reacts on
        // the down alone.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0);
    }
}
