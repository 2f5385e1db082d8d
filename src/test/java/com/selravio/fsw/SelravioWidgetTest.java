package com.selravio.fsw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import com.selravio.fsw.controllers.WidgetController;
import com.selravio.fsw.views.small.SmallWidgetGreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget's update broadcast as the app sends it (WidgetController) reaches the provider the
 * manifest registers, which lays the small widget out: with no stored login it goes back to the
 * logo (the info line shown, the balance block hidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SelravioWidgetTest {

    @Test
    public void updateBroadcastLaysOutTheSmallWidget() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(SmallWidgetGreen.class, R.layout.small_widget_green);
        // the balance block as a previous update left it
        RemoteViews shown = new RemoteViews(context.getPackageName(), R.layout.small_widget_green);
        shown.setViewVisibility(R.id.dashboardContentSmall, View.VISIBLE);
        AppWidgetManager.getInstance(context).updateAppWidget(id, shown);

        new WidgetController().updateSpecificWidget(false, SmallWidgetGreen.class);
        shadowOf(Looper.getMainLooper()).idle();

        View view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.subtitleInfoSmall).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.dashboardContentSmall).getVisibility());
    }
}
