package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.List;

import app.strings.NativeBridge;

/**
 * Presenter for Bonus options views
 */
public abstract class BonusBasePresenter implements StartBookingListener {

    /**
     * Each presenter creates its own controllers, so nothing is shared between presenter
     * instances.
     */
    protected final BonusManager bonusController = new BonusManager();
    protected final TransactionRepository transactionController = new TransactionRepository();
    private final Observable<BonusDashboard> bonusDashboardRealmResults = bonusController.observeDashboard();
    /**
     * The list starts as the observed dashboard results and is reassigned from them on every
     * change.
     */
    protected List<BonusDashboard> bonusDashboards = bonusDashboardRealmResults;

    protected final CustomerController customerController = new CustomerController();
    private final Observable<Customer> customerRealmResults = customerController.loadCustomer();
    protected Customer customer = customerController.getCustomer();

    /**
     * One uuid per presenter instance, reused by every request this presenter sends.
     */
    private final String uuid = TextFormatUtils.generateUuid();

    /**
     * Creates a dialog with custom title and message, given two string resources
     *
     * @param title   string resource, that will be shown as dialog title
     * @param message string resource, that will be shown as dialog message
     */
    private void showBonusDialog(final SelravioActivity activity, int title, int message) {

        showDialog(activity, title, message, 0);
    }

    /**
     * Similar to the previous one, but having an additional button action. All of its parameters are needed for creating this dialog.
     */
    private void showBonusDialog(final SelravioActivity activity, int title, int message, int ok) {

       showDialog(activity, title, message, ok);
    }

    /**
     * Helper function for creating a new custom dialog given some resources, intended to be used by showBonusDialog methods
     *
     * @param title   string resource, to be used as dialog title
     * @param message string resource, to be used as dialog message
     * @param ok      string resource for optional action button. If 0, the dialog gets a single button that closes it and finishes the activity,
     *                otherwise it gets a cancel button and this action button
     */
    private void showDialog(final SelravioActivity activity, int title, int message, int ok) {

        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {

                dialog.dismiss();
            }
        });

        dialog.setTitleResId(title);
        dialog.setMessageResId(message);

        if (ok == 0) {

            dialog.setSecondButton(R.string.app_ok_capital, new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    activity.finish();
                }
            });

        } else {
            dialog.setFirstButton(R.string.app_cancel_capital, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            // The action button shows the default customer error and does not dismiss the dialog
            // itself.
            dialog.setSecondButton(ok, new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    activity.showDefaultCustomerError();
                }
            });
        }

        dialog.show();
    }

    /**
     * Registers listeners that keep the customer and the bonus dashboards up to date.
     */
    @Override
    public void onDismiss() {

        customerRealmResults.addChangeListener(new ResultsChangeListener<Observable<Customer>>() {

            @Override
            public void onChange(Observable<Customer> element) {

                customer = customerController.getCustomer();
            }
        });

        bonusDashboardRealmResults.addChangeListener(new ResultsChangeListener<Observable<BonusDashboard>>() {

            @Override
            public void onChange(Observable<BonusDashboard> element) {

                // onBonusChanged is called after the list is reassigned so subclasses read the new
                // dashboards.
                bonusDashboards = bonusDashboardRealmResults;
                onBonusChanged();
            }
        });
    }

    /**
     * General handling of an SelravioException that occurred during an operation involving Bonus
     * NOT_A_AFFILIATE_CUSTOMER, GENERAL_REWARD_REDEMPTION_ERROR, REWARD_REDEMPTION_NOT_SUPPORTED, REWARD_REDEMPTION_NOT_ALLOWED,
     * REWARD_REDEMPTION_AMOUNT_NOT_ACCEPTED, REWARD_REDEMPTION_INVALID, TIME_OUT_BACKEND,
     * BONUS_REDEEM_CUSTOMER_NOT_ELIGIBLE
     *
     * @param activity  activity, being used for context
     * @param exception object possibly thrown
     */
    protected void handleError(final SelravioActivity activity, SelravioException exception) {

        // TIME_OUT_BACKEND is passed to the activity's own error handling instead of opening a
        // bonus dialog; all other reasons open one.
        switch (exception.getReason()) {

            case BONUS_REDEEM_CUSTOMER_NOT_ELIGIBLE:

                showBonusDialog(activity, R.string.get_cash_failed_title, R.string.get_cash_failed_content);
                break;

            case NOT_A_AFFILIATE_CUSTOMER:

                Analytics.logEvent(activity, NativeBridge.decode(11662));
                showBonusDialog(activity, R.string.send_invitation_failed_title, R.string.send_invitation_failed_content);
                break;

            case GENERAL_REWARD_REDEMPTION_ERROR:

                Analytics.logEvent(activity, NativeBridge.decode(11663));
                showBonusDialog(activity, R.string.send_bonus_failed_title, R.string.send_bonus_failed_content);
                break;

            case REWARD_REDEMPTION_NOT_SUPPORTED:

                Analytics.logEvent(activity, NativeBridge.decode(11664));
                showBonusDialog(activity, R.string.send_bonus_failed_title_rates, R.string.send_bonus_failed_content_rates);
                break;

            // These three reasons share one event and a dialog with an extra action button.
            case REWARD_REDEMPTION_NOT_ALLOWED:
            case REWARD_REDEMPTION_INVALID:
            case REWARD_REDEMPTION_AMOUNT_NOT_ACCEPTED:

                Analytics.logEvent(activity, NativeBridge.decode(11665));
                showBonusDialog(activity, R.string.send_bonus_failed_title, R.string.send_bonus_failed_content, R.string.send_bonus_failed_action);
                break;

            case TIME_OUT_BACKEND:

                Analytics.logEvent(activity, NativeBridge.decode(11666));
                activity.onError(exception);
                break;

            // Unlisted reasons fall back to a generic error dialog.
            default:

                Analytics.logEvent(activity, NativeBridge.decode(11661));
                showBonusDialog(activity, R.string.app_defaults_error_title, R.string.get_cash_error);
        }
    }

    abstract public void onBonusChanged();

    /**
     * Removes every listener on both results, including any added outside this class.
     */
    @Override
    public void onAction() {

        customerRealmResults.removeChangeListeners();
        bonusDashboardRealmResults.removeChangeListeners();
    }

    public String getRedeemLabel() {

        return LocaleFormatter.formatCurrencyWithUnit(getRewardBalance(), MyApplication.getAppContext().getString(R.string.language_euro_shortcut));
    }

    public String getTransactionText() {

        return transactionController.getLastBonusRetrievalTime(customer.getId());
    }

    /**
     * Only the first dashboard counts; with no dashboards the balance is 0.
     */
    protected int getRewardBalance() {

        return !bonusDashboards.isEmpty() ? bonusDashboards.get(0).getReward_balance() : 0;
    }

    public String getUuid() {

        return uuid;
    }
}
