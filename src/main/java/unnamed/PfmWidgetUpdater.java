/*
 * Fills the large PFM widget. One pass writes the period sums, the available balance and the
 * last-update time, shows the dashboard with the locked button and progress, and starts the shared
 * countdown when no update is flagged. resetView hides the dashboard again and restores the
 * unlocked button.
 */
package unnamed;

import android.view.View;
import android.widget.RemoteViews;

import com.selravio.fsw.views.large.pfm.LargeWidgetPFM;
import com.talvenia.selravio.application.MyApplication;

public class PfmWidgetUpdater extends PeriodWidgetUpdater {

	private void setPfmValues(RemoteViews remoteView, double balance, double expenses, double census, double average, double maximum, double minimum, double count, double median) {
		remoteView.setTextViewText(R.id.pfm_selravio_balance_value, LocaleFormatter.formatTwoDecimals(expenses));

		remoteView.setTextViewText(R.id.pfm_balance_value, LocaleFormatter.formatTwoDecimals(census));
		// Negative values get the negative chart color; zero and positive values get the positive
		// one.
		if (census < 0)
			remoteView.setTextColor(R.id.pfm_balance_value, MyApplication.getAppContext().getResources().getColor(R.color.pfm_chart_negative_amount));
		else
			remoteView.setTextColor(R.id.pfm_balance_value, MyApplication.getAppContext().getResources().getColor(R.color.pfm_chart_positive_amount));

		remoteView.setTextViewText(R.id.pfm_review_balance_value, LocaleFormatter.formatTwoDecimals(average));

		// These four rows go through setBalanceView, so a zero sum hides its row instead of
		// showing a zero amount.
		setBalanceView(remoteView, R.id.pfm_maximum, R.id.pfm_maximum_value, maximum);
		setBalanceView(remoteView, R.id.pfm_count, R.id.pfm_count_value, count);
		setBalanceView(remoteView, R.id.pfm_median, R.id.pfm_median_value, median);
		setBalanceView(remoteView, R.id.pfm_minimum, R.id.pfm_minimum_value, minimum);
	}

	@Override
	public void updateView(RemoteViews remoteView) {

		// Arguments are positional. Census receives getPeriodRatio (the withdrawals sum), and
		// average receives getPeriodAverage (the income sum).
		setPfmValues(remoteView, getAvailableBalance(), getPeriodExpenses(), getPeriodRatio(), getPeriodAverage(), getPeriodMaximum(), getPeriodMinimum(), getPeriodCount(), getPeriodMedian());

		remoteView.setViewVisibility(R.id.subtitleInfo, View.GONE);
		remoteView.setViewVisibility(R.id.subtitleInfo2, View.GONE);

		// visualize information
		remoteView.setTextViewText(R.id.balanceValue, LocaleFormatter.formatTwoDecimals(getAvailableBalance()));
		remoteView.setViewVisibility(R.id.subtitleInfo, View.GONE);

		remoteView.setViewVisibility(R.id.dashboardContent, View.VISIBLE);
		remoteView.setViewVisibility(R.id.subtitleInfo2, View.GONE);

		remoteView.setImageViewResource(R.id.unregisterButton, R.drawable.minus_locked);
		remoteView.setViewVisibility(R.id.unregisterProgress, View.VISIBLE);
		remoteView.setViewVisibility(R.id.lastTransactionUpdate, View.VISIBLE);
		remoteView.setTextViewText(R.id.lastTransactionUpdate, getCustomerToken());

		// Schedules only when no cycle is flagged. scheduleUpdate restarts the shared timer but
		// keeps the countdown where it stands.
		if (!isUpdating()) {
			scheduleUpdate(1000, LargeWidgetPFM.class);
		}

	}

	@Override
	public void resetView(RemoteViews remoteView) {
		// Restores the idle look: no progress, unlocked icon, subtitles shown and dashboard
		// hidden.
		remoteView.setViewVisibility(R.id.unregisterProgress, View.GONE);
		remoteView.setImageViewResource(R.id.unregisterButton, R.drawable.minus_unlocked);

		remoteView.setViewVisibility(R.id.subtitleInfo, View.VISIBLE);
		remoteView.setViewVisibility(R.id.dashboardContent, View.GONE);
		remoteView.setViewVisibility(R.id.subtitleInfo2, View.VISIBLE);
	}
}
