/*
 * Middle layer for the period widgets. It runs the countdown on a repeating one-second Timer,
 * keeps the widget state and running flag, and exposes period sums from the transaction repository
 * for subclasses to display. The timer, its task, the state and the running flag are static, so
 * all subclasses share one timer, and scheduling from one cancels another's. The quote date and
 * index are stored and read back through a WidgetController created per instance.
 */
package unnamed;

import android.view.View;
import android.widget.RemoteViews;

import com.selravio.fsw.controllers.WidgetController;
import com.selravio.fsw.views.SelravioWidget;
import com.talvenia.selravio.controllers.helpers.PFMHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.strings.NativeBridge;

public abstract class PeriodWidgetUpdater extends AbstractWidgetUpdater {

	private static Timer timer;
	private static TimerTask timerTask;

	private static int angle = 360;

	private static boolean running = false;
	private static SelravioWidget.STATE_WIDGET widgetState = SelravioWidget.STATE_WIDGET.show_logo;

	/**
	 * Both bounds are set when the instance is built: the start of that month and the moment of
	 * construction. The range does not move forward while the instance lives.
	 */
	private Date periodStart = PFMHelper.startOfCurrentMonth(Calendar.getInstance());
	private Date periodEnd = new Date();

	private WidgetController widgetController = new WidgetController();

	// Common widget code ------------------------------------------------------

	protected void setBalanceView(RemoteViews remoteView, int idParent, int idText, double amount) {
		// hide if zero
		if (amount == 0) {
			remoteView.setViewVisibility(idParent, View.GONE);
			return;
		}

		// Any non-zero amount, negative included, is shown with two decimals, and the parent is
		// made visible again in case an earlier update hid it.
		remoteView.setTextViewText(idText, LocaleFormatter.formatTwoDecimals(amount));
		remoteView.setViewVisibility(idParent, View.VISIBLE);
	}

	public void setInfoBanner(RemoteViews remoteView, String txtInfoTitle, String txtInfoMessage, int imageId) {
		// Shows both subtitle lines with the given texts and sets the left icon from a drawable
		// resource id.
		remoteView.setViewVisibility(R.id.subtitleInfo, View.VISIBLE);
		remoteView.setTextViewText(R.id.subtitleInfo, txtInfoTitle);

		remoteView.setViewVisibility(R.id.subtitleInfo2, View.VISIBLE);
		remoteView.setTextViewText(R.id.subtitleInfo2, txtInfoMessage);

		remoteView.setImageViewResource(R.id.public_holiday_icon_left, imageId);
	}

	@Override
	public synchronized void setState(SelravioWidget.STATE_WIDGET state) {
		DebugLog.debug(NativeBridge.lookupString(10981), NativeBridge.lookupString(10982) + state.name());
		PeriodWidgetUpdater.widgetState = state;
	}

	// update widget date & position
	public void setQuoteInfo(final Date pQuoteUpdateDate, final int pQuoteMessageIndex) {
		// The message is built before DebugLog checks its flag, so a null date throws here even
		// when logging is off.
		DebugLog.debug(PeriodWidgetUpdater.class.getName(), NativeBridge.lookupString(10983) + pQuoteMessageIndex + NativeBridge.lookupString(10984) + pQuoteUpdateDate.toString());

		widgetController.updateLastQuoteUpdateDate(pQuoteUpdateDate);
		widgetController.updateLastQuoteMessageIndex(pQuoteMessageIndex);
	}

	@Override
	protected void scheduleTask(TimerTask timerTask) {
		// Stored so that cancelTimer can cancel the task as well as the timer.
		PeriodWidgetUpdater.timerTask = timerTask;

		// A cancelled Timer cannot take new tasks, so each schedule creates a fresh one.
		timer = new Timer();
		// Runs at once, then about every second with fixed delay; these ticks drive the countdown
		// task built in scheduleUpdate.
		timer.schedule(timerTask, 0, 1000L);
	}

	@Override
	public SelravioWidget.STATE_WIDGET getState() {
		return widgetState;
	}

	@Override
	public synchronized void setRunning(boolean running) {
		PeriodWidgetUpdater.running = running;
		if (running) {
			DebugLog.debug(NativeBridge.lookupString(10985), NativeBridge.lookupString(10986));
		}
		else {
			DebugLog.debug(NativeBridge.lookupString(10987), NativeBridge.lookupString(10988));
		}
	}

	@Override
	protected void cancelTimer() {
		// Does nothing before the first schedule. Otherwise it cancels task and timer, and purge
		// drops cancelled tasks from the timer's queue.
		if (timer != null) {
			if (timerTask != null) {
				timerTask.cancel();
			}
			timer.cancel();
			timer.purge();
			angle = 360;
		}
	}

	@Override
	public synchronized boolean isRunning() {
		return running;
	}

	// PFM calls

	protected double getPeriodExpenses() {
		// Each period getter passes the same periodStart and periodEnd to one repository sum.
		// Average maps to sumIncome, maximum to sumCardSpending, minimum to sumDeposits, count to
		// sumTransfers, median to sumFees and ratio to sumWithdrawals.
		return dataHelper.sumExpenses(periodStart, periodEnd);
	}

	protected double getPeriodAverage() {
		return dataHelper.sumIncome(periodStart, periodEnd);
	}

	protected double getPeriodMaximum() {
		return dataHelper.sumCardSpending(periodStart, periodEnd);
	}

	protected double getPeriodMinimum() {
		return dataHelper.sumDeposits(periodStart, periodEnd);
	}

	protected double getPeriodCount() {
		return dataHelper.sumTransfers(periodStart, periodEnd);
	}

	protected double getPeriodMedian() {
		return dataHelper.sumFees(periodStart, periodEnd);
	}

	protected double getPeriodRatio() {
		return dataHelper.sumWithdrawals(periodStart, periodEnd);
	}

	public Date getLastQuoteUpdateDate() {
		return widgetController.getLastQuoteUpdateDate();
	}

	public int getLastQuoteMessageIndex() {
		return widgetController.getLastQuoteMessageIndex();
	}

}
