/*
 * Base for the home-screen widget updaters. It supplies shared data access for account,
 * transactions and credit card, the unlock decision, the formatted balance and ATM text, and a
 * per-second countdown that drives widget refreshes. Subclasses supply the RemoteViews layout,
 * their state and running flag, and the Timer behind scheduleTask and cancelTimer. scheduleUpdate
 * cancels the current timer before handing a new task to scheduleTask. Each tick calls back into
 * WidgetController, and at zero reset() restores the count, sets running, stops the timer and
 * clears the updating flag before a last refresh. The countdown, the updating flag and the three
 * controllers are static, so every updater instance shares them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.selravio.fsw.controllers.WidgetController;
import com.selravio.fsw.views.SelravioWidget;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.helpers.FingerprintHelper;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.views.splash.SplashScreenActivity;

import java.util.TimerTask;

import app.strings.NativeBridge;

public abstract class AbstractWidgetUpdater {
	/**
	 * Start value of the countdown. With PeriodWidgetUpdater's one-second period a cycle lasts 11
	 * ticks: ten decrements from 10 to 0, then one tick that finds zero.
	 */
	private static int UPDATE_IN_SECONDS = 10;
	private static int countdown = UPDATE_IN_SECONDS;
	/**
	 * Shared by all updaters. Subclasses read it to decide whether to start a new cycle, and
	 * reset() clears it.
	 */
	private static boolean updating = false;

	protected static AccountController accountController;
	protected static TransactionRepository dataHelper;
	protected static CreditCardController creditCardController;
	private static String TAG = AbstractWidgetUpdater.class.getName();

	/**
	 * Each new instance replaces the static controllers, so the most recently built updater's
	 * controllers serve all instances.
	 */
	public AbstractWidgetUpdater() {
		accountController = new AccountController();
		dataHelper = new TransactionRepository();
		creditCardController = new CreditCardController();
	}

	public static void setUpdating(boolean bUpdating) {
		AbstractWidgetUpdater.updating = bUpdating;
	}

	public static boolean isUpdating() {
		return updating;
	}

	/**
	 * Returns true when the session has timed out, and requiresUnlock passes that on as "unlock
	 * needed".
	 */
	private boolean isDeviceSupported() {
		SessionController sessionController = new SessionController();
		if (sessionController.isTimedOut()) {
			DebugLog.debug(TAG, NativeBridge.lookupString(10951));
			return true;
		}
		return false;
	}

	public abstract void updateView(RemoteViews remoteViews);

	public abstract void setState(SelravioWidget.STATE_WIDGET state);

	/**
	 * widgetClass is captured by the task, so every tick names the widget class to refresh.
	 */
	protected synchronized void scheduleUpdate(long delaySeconds, final Class widgetClass) {
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				// Zero ends the cycle. reset() cancels the timer from inside its own task, so no
				// later tick runs, and the widget then gets one refresh with true.
				if (countdown == 0) {
					reset();

					((WidgetController) AppWidgetUpdater.getInstance(NativeBridge.lookupString(1956))).updateSpecificWidget(true, widgetClass); // refresh last widget
				}
				else {
					// Earlier ticks count down and ask for a refresh with false. The count is
					// static, so a restarted timer continues from the current value rather than
					// from 10.
					countdown--;
					DebugLog.debug(TAG, NativeBridge.lookupString(1957) + countdown);
					((WidgetController) AppWidgetUpdater.getInstance(NativeBridge.lookupString(1958))).updateSpecificWidget(false, widgetClass);
				}
			}
		};
		// Stops the previous timer before the new one is stored, so an old task does not keep
		// ticking next to the new one. The count itself is left as it is.
		cancelTimer();
		scheduleTask(timerTask);
	}

	// opens the app on its splash screen from outside an activity
	public void launchApp(Context context) {
		Intent intent = new Intent(context, SplashScreenActivity.class);
		// Starting an activity from a non-activity Context needs FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	protected abstract void scheduleTask(TimerTask timerTask);

	public void addAccountListener(ApiCallbacks.ResultCallback<Account> callback) {
		accountController.fetchAccounts(callback);
	}

	public abstract SelravioWidget.STATE_WIDGET getState();

	public abstract void resetView(RemoteViews remoteViews);

	public void addTransactionListener(ApiCallbacks.ResultCallback callback) {
		dataHelper.updateTransactions(callback);
	}

	public abstract void setRunning(boolean running);

	protected abstract void cancelTimer();

	public abstract boolean isRunning();

	/**
	 * Without a token longer than 1 character this returns true. With fingerprint login available
	 * this returns false. An Error is only logged and falls through to the session check.
	 */
	public boolean requiresUnlock() {
		String token = ApplicationSettings.getInstance().getToken();
		if (token != null && token.length() > 1) {
			try {
				if (FingerprintHelper.isFingerprintAvailable()) {
					return false;
				}
			}
			catch (Error err) {
				DebugLog.debug(TAG, NativeBridge.lookupString(10953));
			}
			catch (Throwable throwable) {
				// Any throwable other than an Error skips the log and goes straight to the session
				// check.
				return isDeviceSupported();
			}
			// There is a token but no fingerprint login, so an unlock is needed only if the
			// session has timed out.
			return isDeviceSupported();
		}
		else {
			DebugLog.debug(TAG, NativeBridge.lookupString(10952));
		}
		return true;
	}

	/**
	 * @return the timestamp when transactions where last updated.
	 */
	public String getCustomerToken() {
		CustomerController customerController = new CustomerController();
		// Needs a stored customer, because the shared repository looks up the retrieval time by
		// that customer's id.
		return dataHelper.getLastRetrievalTime(customerController.getCustomer().getId());
	}

	public void reset() {
		// Prepares the next cycle: the count goes back to 10, running is set, the timer is
		// stopped, and the updating flag is cleared so the next updateView may schedule again.
		countdown = UPDATE_IN_SECONDS;
		setRunning(true);
		cancelTimer();

		setUpdating(false);
	}

	// Common widget code ------------------------------------------------------

	protected double getAvailableBalance() {
		// Amounts are in cents: balance_available minus getOverdraftLong, divided by 100. For
		// example 12345 − 5000 = 7345 gives 73.45. A missing controller or account yields 0.
		return accountController == null || accountController.getAccount() == null ? 0 : ((double) (accountController.getAccount().getBalance_available() - accountController.getAccount().getOverdraftLong())) / 100;
	}

	protected double getOverdraft() {
		// Unlike getAvailableBalance, this returns getOverdraft() as stored, without dividing by
		// 100.
		return accountController.getAccount().getOverdraft();
	}

	protected String getAtmInfo() {

		// Fallback text, kept when no card is found or the card has no fixed fee.
		String txtATM = NativeBridge.lookupString(10954);
		CreditCard card = creditCardController.getCardById(new CustomerController().getCreditCardId());

		if (card != null) {
			AtmDetailsWrapper atmDetails = new AtmDetailsWrapper(card.getAtm_details());
			if (atmDetails.hasFixedFee()) {
				// With a fixed fee, any free withdrawals left show the free-ATM text. Otherwise
				// the fixed fee is shown with two decimals and a euro sign.
				if (atmDetails.remainingFreeWithdrawals() > 0)
					txtATM = MyApplication.getAppContext().getString(R.string.widget_info_atmFree);
				else
					txtATM = LocaleFormatter.formatTwoDecimals(atmDetails.feeFixedAmount()) + " €";
			}
		}
		return txtATM;
	}
}
