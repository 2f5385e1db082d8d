/*
 * Fills the large transactions widget with the available balance, overdraft, ATM text and
 * last-update time, and animates a spinner image while an update is flagged. The spinner is a
 * custom view drawn to a bitmap at the current static angle, which drops by 36 degrees per update
 * until it reaches 0. resetView and resetAngle restore the angle to 360. When no update is
 * flagged, updateView starts the shared countdown for this widget class instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.selravio.fsw.views.controls.WidgetButtonView;
import com.selravio.fsw.views.large.transactions.LargeWidgetTransactions;
import com.talvenia.selravio.application.MyApplication;

import app.strings.NativeBridge;

public class TransactionsWidgetUpdater extends PeriodWidgetUpdater {

	public static int dpToPx(Context context, float dp) {
		Context applicationContext = context.getApplicationContext();
		// Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 23 dp
		// becomes 35 px, 4 dp becomes 6 px and 30 dp becomes 45 px.
		return (int) (dp * applicationContext.getResources().getDisplayMetrics().density + 0.5f);
	}

	private static Bitmap createSpinnerBitmap(Context ctx, int angle) {
		// Builds the custom view with dp sizes converted to pixels and two color resources, lays
		// it out as a 30 dp square, and returns its drawing cache as the bitmap.
		WidgetButtonView spinner = new WidgetButtonView(ctx, dpToPx(ctx, 23), dpToPx(ctx, 4), ctx.getResources().getColor(R.color.widget_spacer_dark), ctx.getResources().getColor(R.color.widget_blue_ball));
		int required_width_heigth = dpToPx(ctx, 30);
		spinner.setAngle(angle);
		spinner.measure(required_width_heigth, required_width_heigth);
		spinner.layout(0, 0, required_width_heigth, required_width_heigth);
		spinner.setDrawingCacheEnabled(true);
		return spinner.getDrawingCache();
	}

	/**
	 * Separate from PeriodWidgetUpdater's own angle field. It is static, so all instances advance
	 * the same spinner.
	 */
	private static int angle = 360;

	public static void resetAngle() {
		angle = 360;
	}

	@Override
	public void updateView(RemoteViews remoteView) {

		remoteView.setViewVisibility(R.id.subtitleInfo, View.GONE);

		// visualize information
		remoteView.setViewVisibility(R.id.dashboardContent, View.VISIBLE);
		remoteView.setViewVisibility(R.id.subtitleInfo2, View.GONE);
		remoteView.setViewVisibility(R.id.unregisterButton, View.GONE);

		remoteView.setViewVisibility(R.id.unregisterProgress2, View.VISIBLE);
		remoteView.setViewVisibility(R.id.unregisterProgress, View.VISIBLE);
		remoteView.setViewVisibility(R.id.accountDetails, View.VISIBLE);

		remoteView.setViewVisibility(R.id.lastTransactionUpdate, View.VISIBLE);
		remoteView.setTextViewText(R.id.lastTransactionUpdate, getCustomerToken());
		remoteView.setViewVisibility(R.id.balanceLabel, View.GONE); // remove big label
		// The balance goes into this layout's PFM balance id with a euro sign, while the big
		// balance label is hidden.
		remoteView.setTextViewText(R.id.pfm_selravio_balance_value, LocaleFormatter.formatTwoDecimals(getAvailableBalance()) + " €");

		// getOverdraft is shown as returned, without dividing by 100.
		remoteView.setTextViewText(R.id.creditLimitValue, LocaleFormatter.formatTwoDecimals(getOverdraft()) + " €");

		remoteView.setTextViewText(R.id.atmInfo, getAtmInfo());


		// While a cycle is flagged, each update only moves the spinner; otherwise a new countdown
		// is started.
		if (isUpdating()) {
			advanceSpinner(remoteView);
		}
		else {
			DebugLog.debug(TransactionsWidgetUpdater.class.getName(), NativeBridge.lookupString(11013));
			scheduleUpdate(1000, LargeWidgetTransactions.class);
		}

	}

	@Override
	public void resetView(RemoteViews remoteView) {
		remoteView.setViewVisibility(R.id.unregisterButton, View.VISIBLE);
		remoteView.setViewVisibility(R.id.unregisterProgress, View.GONE);
		remoteView.setImageViewResource(R.id.unregisterButton, R.drawable.minus_unlocked);
		remoteView.setViewVisibility(R.id.unregisterProgress2, View.GONE);

		remoteView.setViewVisibility(R.id.subtitleInfo, View.VISIBLE);
		remoteView.setViewVisibility(R.id.dashboardContent, View.GONE);
		remoteView.setViewVisibility(R.id.subtitleInfo2, View.VISIBLE);
		remoteView.setViewVisibility(R.id.balanceLabel, View.VISIBLE);
		remoteView.setViewVisibility(R.id.accountDetails, View.GONE);

		// restore spinner
		angle = 360;
	}

	public void advanceSpinner(RemoteViews remoteView) {
		// The bitmap is drawn with the angle from before this step.
		remoteView.setImageViewBitmap(R.id.unregisterProgress2, createSpinnerBitmap(MyApplication.getAppContext(), angle));
		// 360/10 = 36 per call, so the angle runs 360, 324, … 36, 0. Ten advances reach 0, and it
		// stays there until reset.
		angle -= 360 / 10;
		if (angle <= 0)
			angle = 0;
	}
}
