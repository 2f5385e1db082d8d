package com.selravio.fsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.selravio.fsw.controllers.WidgetController;
import com.selravio.fsw.views.large.pfm.LargeWidgetPFM;
import com.selravio.fsw.views.small.SmallWidgetGreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;

/**
 * The widgets' update broadcast as the app sends it (WidgetController) reaches the provider the
 * manifest registers, which lays its widget out: with no stored login it goes back to the logo
 * (the info lines shown, the balance block hidden). The transactions widget is joined, not running:
 * its recent-transactions query sorts by a hidden field name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SelravioWidgetTest {

    @Test
    public void updateBroadcastLaysOutTheSmallWidget() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Places the widget as a launcher would, which lays it out once.
        int id = widgets.createWidget(SmallWidgetGreen.class, R.layout.small_widget_green);
        // the balance block as a previous update left it
        RemoteViews shown = new RemoteViews(context.getPackageName(), R.layout.small_widget_green);
        // Made visible so the update's hiding it can be seen.
        shown.setViewVisibility(R.id.dashboardContentSmall, View.VISIBLE);
        AppWidgetManager.getInstance(context).updateAppWidget(id, shown);

        // The broadcast is posted, not run here. Idling the main looper delivers it to the
        // provider.
        new WidgetController().updateSpecificWidget(false, SmallWidgetGreen.class);
        shadowOf(Looper.getMainLooper()).idle();

        View view = widgets.getViewFor(id);
        // The info line is shown again and the balance block hidden, whatever the previous update
        // left.
        assertEquals(View.VISIBLE, view.findViewById(R.id.subtitleInfoSmall).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.dashboardContentSmall).getVisibility());
    }

    @Test
    public void updateBroadcastLaysOutTheLargePfmWidget() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(LargeWidgetPFM.class, R.layout.large_widget);
        // the day's message, which the placing showed and stored
        CharSequence quote = ((TextView) widgets.getViewFor(id).findViewById(R.id.subtitleInfo)).getText();
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.arrayLargeMessagesTitle)).contains(quote.toString()));
        RemoteViews shown = new RemoteViews(context.getPackageName(), R.layout.large_widget);
        shown.setViewVisibility(R.id.dashboardContent, View.VISIBLE);
        // Blanked so the last check shows the provider put back the stored message.
        shown.setTextViewText(R.id.subtitleInfo, "");
        AppWidgetManager.getInstance(context).updateAppWidget(id, shown);

        new WidgetController().updateSpecificWidget(false, LargeWidgetPFM.class);
        // Delivers the posted update broadcast.
        shadowOf(Looper.getMainLooper()).idle();

        View view = widgets.getViewFor(id);
        // The balance block is hidden again.
        assertEquals(View.GONE, view.findViewById(R.id.dashboardContent).getVisibility());
        // The same message as before, not a new pick from the array.
        assertEquals(quote, ((TextView) view.findViewById(R.id.subtitleInfo)).getText());
    }
}
