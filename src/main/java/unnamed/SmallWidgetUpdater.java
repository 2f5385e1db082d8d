/*
 * Fills the small widget with the available balance and last-update time. It keeps its own static
 * timer, task, state and running flag, separate from PeriodWidgetUpdater's. Its scheduleTask runs
 * a task once after one second, so a scheduleUpdate call here yields a single countdown tick.
 */
package unnamed;

import android.view.View;
import android.widget.RemoteViews;

import com.selravio.fsw.views.SelravioWidget;

import java.util.Timer;
import java.util.TimerTask;

public class SmallWidgetUpdater extends AbstractWidgetUpdater {
	private static Timer timer;
	private static TimerTask timerTask;
	private static boolean running = false;
	private static SelravioWidget.STATE_WIDGET state = SelravioWidget.STATE_WIDGET.show_logo;

	@Override
	public void updateView(RemoteViews remoteView) {
		// visualize information
		remoteView.setViewVisibility(R.id.subtitleInfoSmall, View.GONE);
		remoteView.setViewVisibility(R.id.dashboardContentSmall, View.VISIBLE);
		remoteView.setTextViewText(R.id.balanceValueText, LocaleFormatter.formatTwoDecimals(getAvailableBalance()) + " €");
		remoteView.setTextViewText(R.id.lastTransactionUpdateSmall, getCustomerToken());

		// Clears running after each fill; reset() sets it back to true.
		setRunning(false);
	}

	@Override
	public void setState(SelravioWidget.STATE_WIDGET state) {
		SmallWidgetUpdater.state = state;
	}

	@Override
	protected void scheduleTask(TimerTask timerTask) {
		SmallWidgetUpdater.timerTask = timerTask;
		timer = new Timer();
		// One-shot: with no period, the task runs once about a second later.
		timer.schedule(timerTask, 1000L);
	}

	@Override
	public SelravioWidget.STATE_WIDGET getState() {
		return state;
	}

	@Override
	public void resetView(RemoteViews remoteView) {
		remoteView.setViewVisibility(R.id.subtitleInfoSmall, View.VISIBLE);
		remoteView.setViewVisibility(R.id.dashboardContentSmall, View.GONE);
	}

	@Override
	public void setRunning(boolean running) {
		SmallWidgetUpdater.running = running;
	}

	@Override
	protected void cancelTimer() {
		// Does nothing before the first schedule; otherwise it cancels the stored task and timer
		// and purges the queue.
		if (timer != null) {
			if (timerTask != null) {
				timerTask.cancel();
			}
			timer.cancel();
			timer.purge();
		}
	}

	@Override
	public boolean isRunning() {
		return running;
	}
}
